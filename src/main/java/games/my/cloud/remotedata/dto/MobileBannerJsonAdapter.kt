/*
 * Converts a MobileBanner to and from a JSON object with four required string fields named mdpi,
 * hdpi, xhdpi and xxhdpi. fromJson reads the keys in any order into nullable locals and skips keys
 * it does not know. It rejects an explicit null as soon as it is read, and a missing key only
 * after the object closes. toJson writes all four keys in a fixed order, and one shared string
 * adapter serves every field.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class MobileBannerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MobileBanner>() {
    /**
     * Each name's position is the index selectName returns, so mdpi is 0 and xxhdpi is 3;
     * reordering these without renumbering the when branches would put values in the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("mdpi", "hdpi", "xhdpi", "xxhdpi")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "mdpi")

    /**
     * A key that appears twice keeps its last value, because each branch simply overwrites its
     * local.
     */
    override fun fromJson(reader: JsonReader): MobileBanner {
        var mdpi: String? = null
        var hdpi: String? = null
        var xhdpi: String? = null
        var xxhdpi: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the unknown name and its value must be consumed so the next hasNext and
                    // selectName start at the following key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> mdpi =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("mdpi", "mdpi", reader)
                1 -> hdpi =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("hdpi", "hdpi", reader)
                2 -> xhdpi =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("xhdpi", "xhdpi", reader)
                3 -> xxhdpi =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("xxhdpi", "xxhdpi", reader)
            }
        }
        reader.endObject()
        // Runs only after the whole object is read, so {"mdpi":"a"} parses fully and then throws
        // for hdpi, the first absent field checked.
        return MobileBanner(
            mdpi = mdpi ?: throw Util.missingProperty("mdpi", "mdpi", reader),
            hdpi = hdpi ?: throw Util.missingProperty("hdpi", "hdpi", reader),
            xhdpi = xhdpi ?: throw Util.missingProperty("xhdpi", "xhdpi", reader),
            xxhdpi = xxhdpi ?: throw Util.missingProperty("xxhdpi", "xxhdpi", reader)
        )
    }

    /**
     * A null banner throws instead of writing JSON null; callers that need nulls wrap this adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: MobileBanner?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mdpi")
        stringAdapter.toJson(writer, value_.mdpi)
        writer.name("hdpi")
        stringAdapter.toJson(writer, value_.hdpi)
        writer.name("xhdpi")
        stringAdapter.toJson(writer, value_.xhdpi)
        writer.name("xxhdpi")
        stringAdapter.toJson(writer, value_.xxhdpi)
        writer.endObject()
    }

    public override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("MobileBanner").append(')')
    }
}
