/*
 * Maps the single nullable invoice_id key to and from TariffBuySberResponse and skips every other
 * key on read.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** [JsonAdapter] for [TariffBuySberResponse]. */
class TariffBuySberResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TariffBuySberResponse>() {

    /**
     * With only one option, selectName returns either 0 for invoice_id or -1 for any other name.
     */
    val options: JsonReader.Options = JsonReader.Options.of("invoice_id")

    val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        /* type = */ String::class.java, 
        /* annotations = */ emptySet(), 
        /* fieldName = */ "invoiceId"
    )

    override fun fromJson(reader: JsonReader): TariffBuySberResponse {
        var invoiceId: String? = null
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A missing key and a JSON null both leave invoiceId null, and neither raises an
                // error.
                0 -> invoiceId = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TariffBuySberResponse(
            invoiceId = invoiceId,
        )
    }

    override fun toJson(writer: JsonWriter, value: TariffBuySberResponse?) {
        // Only the wrapper object must be non-null; a null invoiceId is still written through the
        // nullable adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("invoice_id")
        stringAdapter.toJson(writer, value.invoiceId)
        writer.endObject()
    }

    /**
     * Capacity 43 covers 21 prefix characters, 21 for the class name and the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("TariffBuySberResponse").append(')')
    }
}
