/*
 * Reads and writes CodeExchangeRequest as a JSON object with keys "client_id" and "code", both
 * required non-null strings. fromJson collects each value into a nullable local while scanning
 * keys in any order. It builds the object only after endObject, so either key can appear anywhere
 * in the object.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CodeExchangeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CodeExchangeRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("client_id", "code")

    /**
     * One String adapter serves both fields; the "clientId" argument only labels the property in
     * Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "clientId")

    override fun fromJson(reader: JsonReader): CodeExchangeRequest {
        var clientId: String? = null
        var code: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key present with a JSON null value fails here at once with unexpectedNull.
                    clientId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("clientId", "client_id", reader)
                }

                1 -> {
                    code = stringAdapter.fromJson(reader) ?: throw unexpectedNull("code", "code", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A key that was never seen leaves its local null and fails as missingProperty; with
        // {"code":"x"} alone, clientId is reported missing.
        return CodeExchangeRequest(
            clientId = clientId ?: throw missingProperty("clientId", "client_id", reader),
            code = code ?: throw missingProperty("code", "code", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CodeExchangeRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("client_id")
        stringAdapter.toJson(writer, value.clientId)

        writer.name("code")
        stringAdapter.toJson(writer, value.code)

        writer.endObject()
    }

    override fun toString() = buildString(41) {
        append("GeneratedJsonAdapter(")
        append("CodeExchangeRequest")
        append(')')
    }
}
