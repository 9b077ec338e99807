/*
 * Converts between JSON and TermsGetCloud, requiring a non-null urls array; each element is handed
 * to the list adapter Moshi builds for TermsGetUrl. Other keys are skipped, and toJson writes only
 * urls.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class TermsGetCloudJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TermsGetCloud>() {

    /**
     * Single option, so selectName returns 0 for urls and -1 for anything else.
     */
    private val options = JsonReader.Options.of("urls")

    private val termsGetUrlAdapter: JsonAdapter<List<TermsGetUrl>> =
        moshi.adapter<List<TermsGetUrl>>(
            Types.newParameterizedType(List::class.java, TermsGetUrl::class.java),
            emptySet(),
            "urls",
        )

    override fun toString(): String = "GeneratedJsonAdapter(TermsGetCloud)"

    override fun fromJson(reader: JsonReader): TermsGetCloud {
        reader.beginObject()
        var urls: List<TermsGetUrl>? = null

        while (reader.hasNext()) {
            val selectedName: Int = reader.selectName(options)
            when (selectedName) {
                0 -> {
                    urls = termsGetUrlAdapter.fromJson(reader)
                    // An explicit null array fails here, while an empty array [] passes and yields
                    // an empty list.
                    if (urls == null) {
                        throw Util.unexpectedNull("urls", "urls", reader)
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Reached only after the whole object is read; if urls never appeared, missingProperty is
        // thrown.
        return TermsGetCloud(
            urls = urls ?: throw Util.missingProperty("urls", "urls", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: TermsGetCloud?) {
        // Nulls are refused; wrap the adapter with nullSafe() to write them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("urls")
        termsGetUrlAdapter.toJson(writer, value_.urls)

        writer.endObject()
    }
}
