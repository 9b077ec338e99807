/*
 * Converts JSON objects to TVBanner values and back with Moshi's streaming reader and writer,
 * using one string adapter for all four properties. fromJson fills local variables in a single
 * pass and builds the banner only after endObject; toJson writes the keys in a fixed order.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

/** [JsonAdapter] for [TVBanner]. */
class TVBannerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TVBanner>() {

    /**
     * The key order fixes the indexes that selectName returns, from mdpi at 0 to xxhdpi at 3, so
     * the when branches below must follow this order.
     */
    val options: JsonReader.Options = JsonReader.Options.of("mdpi", "hdpi", "xhdpi", "xxhdpi")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(
        /* type = */ String::class.java, 
        /* annotations = */ emptySet(), 
        /* fieldName = */ "mdpi"
    )

    override fun fromJson(reader: JsonReader): TVBanner {
        var mdpi: String? = null
        var hdpi: String? = null
        var xhdpi: String? = null
        var xxhdpi: String? = null
        
        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice overwrites the earlier value, and a JSON null for a known key fails
            // at once instead of being treated as absent.
            when (reader.selectName(options)) {
                0 -> mdpi = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("mdpi", "mdpi", reader)
                1 -> hdpi = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hdpi", "hdpi", reader)
                2 -> xhdpi = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("xhdpi", "xhdpi", reader)
                3 -> xxhdpi = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("xxhdpi", "xxhdpi", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key the loop never saw leaves its local variable null, so building the banner throws a
        // missing-property error that names that key.
        return TVBanner(
            mdpi = mdpi ?: throw Util.missingProperty("mdpi", "mdpi", reader),
            hdpi = hdpi ?: throw Util.missingProperty("hdpi", "hdpi", reader),
            xhdpi = xhdpi ?: throw Util.missingProperty("xhdpi", "xhdpi", reader),
            xxhdpi = xxhdpi ?: throw Util.missingProperty("xxhdpi", "xxhdpi", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: TVBanner?) {
        // This adapter rejects a null banner; callers that need nullable output must wrap it with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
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

    /**
     * Capacity 30 fits the text exactly: 21 characters of prefix, 8 for TVBanner and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("TVBanner").append(')')
    }
}
