/*
 * Moshi adapter that maps PromocodeError to and from a JSON object with the keys code and status.
 * Both fields are nullable, so fromJson has no missing-property checks. It skips unknown names,
 * keeps the last value seen for each known key and builds the object from whatever arrived. toJson
 * writes both keys in a fixed order.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PromocodeErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PromocodeError>() {

    private val options: JsonReader.Options = JsonReader.Options.of("code", "status")

    /**
     * Types.newParameterizedType builds List<String> at runtime, since List::class.java alone
     * carries no element type.
     */
    private val codeAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            kotlin.collections.emptySet(),
            "code"
        )

    private val statusAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, kotlin.collections.emptySet(), "status")

    override fun fromJson(reader: JsonReader): PromocodeError {
        var code: List<String>? = null
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = codeAdapter.fromJson(reader)
                1 -> status = statusAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} gives code = null and status = null.
        return PromocodeError(
            code = code,
            status = status
        )
    }

    override fun toJson(writer: JsonWriter, value: PromocodeError?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        codeAdapter.toJson(writer, value.code)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    /**
     * 36 = 21-char prefix + 14-char type name + 1 parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("PromocodeError").append(')')
    }
}
