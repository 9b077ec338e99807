/*
 * Converts between JSON and TermsGetTyped, reading the one required nested object under a fixed
 * key into cloudGaming and skipping every other key. The nested object is parsed by the adapter
 * Moshi supplies for TermsGetCloud. toJson writes it back under the same key.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TermsGetTypedJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TermsGetTyped>() {

    private val options = JsonReader.Options.of("ggljghapocutrxffpcdvhbdiabmqustr")

    /**
     * The name cloudGaming passed here is the Kotlin property name, not the JSON key.
     */
    private val termsGetCloudAdapter: JsonAdapter<TermsGetCloud> = moshi.adapter(
        TermsGetCloud::class.java,
        emptySet(),
        "cloudGaming",
    )

    override fun toString(): String = "GeneratedJsonAdapter(TermsGetTyped)"

    override fun fromJson(reader: JsonReader): TermsGetTyped {
        reader.beginObject()
        var cloudGaming: TermsGetCloud? = null

        while (reader.hasNext()) {
            val selectedName: Int = reader.selectName(options)
            when (selectedName) {
                0 -> {
                    cloudGaming = termsGetCloudAdapter.fromJson(reader)
                    if (cloudGaming == null) {
                        // For a key that is present with a null value, the error reports the
                        // property name first and the JSON key second.
                        throw Util.unexpectedNull(
                            "cloudGaming",
                            "ggljghapocutrxffpcdvhbdiabmqustr",
                            reader,
                        )
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return TermsGetTyped(
            cloudGaming = cloudGaming ?: throw Util.missingProperty(
                "cloudGaming",
                "ggljghapocutrxffpcdvhbdiabmqustr",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: TermsGetTyped?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ggljghapocutrxffpcdvhbdiabmqustr")
        termsGetCloudAdapter.toJson(writer, value_.cloudGaming)

        writer.endObject()
    }
}
