/*
 * Converts CodesRequest to and from a JSON object whose single required key is "code". fromJson
 * loops over all keys, keeping "code" and skipping the others. It builds the object only after
 * endObject.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CodesRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CodesRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): CodesRequest {
        var code: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A "code" key with a JSON null value fails here via unexpectedNull rather
                    // than at construction.
                    code = stringAdapter.fromJson(reader) ?: throw unexpectedNull("code", "code", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Code is still null here only when the key never appeared, as in {} or {"other":1}, which
        // raises missingProperty.
        return CodesRequest(
            code = code ?: throw missingProperty("code", "code", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CodesRequest?) {
        // Unlike a missing optional field in fromJson, a null value is not mapped to JSON null
        // here but rejected.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("code")
        stringAdapter.toJson(writer, value.code)

        writer.endObject()
    }

    override fun toString() = buildString(34) {
        append("GeneratedJsonAdapter(")
        append("CodesRequest")
        append(')')
    }
}
