/*
 * Reads and writes RefreshTokenOAuthResponse as a JSON object with the keys access_token and
 * expires_in, using Moshi's String adapter and primitive long adapter for the two values. fromJson
 * collects each field into a local as its key arrives, in any order, and builds the object only
 * after the JSON object closes. toJson writes both keys, always in the same order.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class RefreshTokenOAuthResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RefreshTokenOAuthResponse>() {
    /**
     * selectName returns an index into this list, so 0 means access_token and 1 means expires_in.
     * Reordering the list changes which when branch handles each key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("access_token", "expires_in")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "accessToken")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "expiresIn")

    public override fun fromJson(reader: JsonReader): RefreshTokenOAuthResponse? {
        var accessToken: String? = null
        var expiresIn: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in a
                    // response do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                     // A JSON null here fails at once instead of leaving a null field. If a key is
                     // repeated, its last value wins.
                     accessToken = stringAdapter.fromJson(reader) ?: throw
                    unexpectedNull("accessToken", "access_token", reader)
                }
                1 -> {
                     expiresIn = longAdapter.fromJson(reader) ?: throw unexpectedNull("expiresIn",
                        "expires_in", reader)
                }
            }
        }
        reader.endObject()
        // A key that never appeared raises missingProperty, so both fields are required.
        return RefreshTokenOAuthResponse(
            accessToken = accessToken ?: throw missingProperty("accessToken", "access_token",
                reader),
            expiresIn = expiresIn ?: throw missingProperty("expiresIn", "expires_in", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: RefreshTokenOAuthResponse?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, value.accessToken)
        writer.name("expires_in")
        longAdapter.toJson(writer, value.expiresIn)
        writer.endObject()
    }

    /**
     * 47 is the exact length of the result: 21 characters for the prefix, 25 for the type name and
     * 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("RefreshTokenOAuthResponse").append(')')
    }
}
