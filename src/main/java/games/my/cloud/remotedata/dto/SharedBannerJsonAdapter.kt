/*
 * Reads and writes a SharedBanner as a JSON object with four required string fields, one per
 * screen density. fromJson stores each value by its key's index in options, skips unknown keys,
 * and throws on a null value or a missing key; toJson writes the four fields in a fixed order.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SharedBannerJsonAdapter(moshi: Moshi) : JsonAdapter<SharedBanner>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("mdpi", "hdpi", "xhdpi", "xxhdpi")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "mdpi")

    override fun fromJson(reader: JsonReader): SharedBanner {
        var mdpi: String? = null
        var hdpi: String? = null
        var xhdpi: String? = null
        var xxhdpi: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns the key's index in options (mdpi is 0, xxhdpi is 3), or -1 for
            // any other key.
            when (reader.selectName(options)) {
                0 -> {
                    mdpi = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("mdpi", "mdpi", reader)
                }

                1 -> {
                    hdpi = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("hdpi", "hdpi", reader)
                }

                2 -> {
                    xhdpi = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("xhdpi", "xhdpi", reader)
                }

                3 -> {
                    xxhdpi = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("xxhdpi", "xxhdpi", reader)
                }

                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Each field must have appeared: for example, an object without xhdpi throws here, after
        // the whole object has been read.
        mdpi ?: throw Util.missingProperty("mdpi", "mdpi", reader)
        hdpi ?: throw Util.missingProperty("hdpi", "hdpi", reader)
        xhdpi ?: throw Util.missingProperty("xhdpi", "xhdpi", reader)
        xxhdpi ?: throw Util.missingProperty("xxhdpi", "xxhdpi", reader)

        return SharedBanner(mdpi, hdpi, xhdpi, xxhdpi)
    }

    override fun toJson(writer: JsonWriter, value: SharedBanner?) {
        // Null values are rejected, so callers that need nulls must wrap this adapter with
        // nullSafe.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("mdpi")
        stringAdapter.toJson(writer, value.mdpi)
        writer.name("hdpi")
        stringAdapter.toJson(writer, value.hdpi)
        writer.name("xhdpi")
        stringAdapter.toJson(writer, value.xhdpi)
        writer.name("xxhdpi")
        stringAdapter.toJson(writer, value.xxhdpi)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SharedBanner)"
    }
}
