/*
 * Converts between JSON and TermsGetResponse, the outer layer of the chain TermsGetResponse,
 * TermsGetTyped, TermsGetCloud, TermsGetUrl. Only the terms key is read, and its object is parsed
 * by the adapter Moshi supplies for TermsGetTyped; any other key is skipped.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TermsGetResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TermsGetResponse>() {

    private val options = JsonReader.Options.of("terms")

    private val termsGetTypedAdapter: JsonAdapter<TermsGetTyped> = moshi.adapter(
        TermsGetTyped::class.java,
        emptySet(),
        "terms",
    )

    override fun toString(): String = "GeneratedJsonAdapter(TermsGetResponse)"

    override fun fromJson(reader: JsonReader): TermsGetResponse {
        reader.beginObject()
        var terms: TermsGetTyped? = null

        while (reader.hasNext()) {
            val selectedName: Int = reader.selectName(options)
            when (selectedName) {
                0 -> {
                    terms = termsGetTypedAdapter.fromJson(reader)
                    // A terms value of JSON null is rejected here; an absent key is caught after
                    // endObject instead.
                    if (terms == null) {
                        throw Util.unexpectedNull("terms", "terms", reader)
                    }
                }

                -1 -> {
                    // Both calls are needed so that the reader ends up just before the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return TermsGetResponse(
            terms = terms ?: throw Util.missingProperty("terms", "terms", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: TermsGetResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes a one-key object, {"terms": ...}, and delegates the nested value.
        writer.beginObject()
        writer.name("terms")
        termsGetTypedAdapter.toJson(writer, value_.terms)

        writer.endObject()
    }
}
