/*
 * Reads and writes TabletBanner JSON with Moshi's streaming API and a single string adapter shared
 * by all four required properties. fromJson collects values in one pass over the object and checks
 * for missing keys only after endObject; toJson writes the four keys in fixed order.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

/** [JsonAdapter] for [TabletBanner]. */
class TabletBannerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TabletBanner>() {

    /**
     * The indexes 0 to 3 that selectName returns come from this key order, so reordering it means
     * reordering the when branches too.
     */
    val options: JsonReader.Options = JsonReader.Options.of("mdpi", "hdpi", "xhdpi", "xxhdpi")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(
        /* type = */ String::class.java, 
        /* annotations = */ emptySet(), 
        /* fieldName = */ "mdpi"
    )

    override fun fromJson(reader: JsonReader): TabletBanner {
        var mdpi: String? = null
        var hdpi: String? = null
        var xhdpi: String? = null
        var xxhdpi: String? = null
        
        reader.beginObject()
        while (reader.hasNext()) {
            // Names not in options return -1 and are skipped along with their values, while a
            // repeated known key simply replaces the earlier value.
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here, before the missing-key check, so null
                // and absent produce different errors.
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
        // Each elvis throws a missing-property error for whichever key never appeared in the
        // object.
        return TabletBanner(
            mdpi = mdpi ?: throw Util.missingProperty("mdpi", "mdpi", reader),
            hdpi = hdpi ?: throw Util.missingProperty("hdpi", "hdpi", reader),
            xhdpi = xhdpi ?: throw Util.missingProperty("xhdpi", "xhdpi", reader),
            xxhdpi = xxhdpi ?: throw Util.missingProperty("xxhdpi", "xxhdpi", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: TabletBanner?) {
        // A null banner is refused; wrapping the adapter with nullSafe() lets it write JSON null
        // instead.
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
     * Capacity 34 is 21 prefix characters plus 12 for TabletBanner plus 1 for the parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("TabletBanner").append(')')
    }
}
