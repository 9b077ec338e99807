/*
 * Reads and writes CodeExchangeResponse as a JSON object with five required keys: three strings
 * and two longs. fromJson scans keys in any order into nullable locals and skips unknown ones. It
 * checks all five when it constructs the result after endObject. toJson emits the keys in the data
 * class's declaration order.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CodeExchangeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CodeExchangeResponse>() {
    /**
     * Option indices 0 to 4 follow this order and must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "user_id",
        "access_token",
        "access_token_expires_in",
        "refresh_token",
        "refresh_token_expires_in"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userId")

    /**
     * Long::class.java resolves to the primitive long class, so Moshi supplies its adapter for a
     * plain JSON number.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "accessTokenExpiresIn")

    override fun fromJson(reader: JsonReader): CodeExchangeResponse {
        var userId: String? = null
        var accessToken: String? = null
        // Boxed so that null can stand for a key not yet seen.
        var accessTokenExpiresIn: Long? = null
        var refreshToken: String? = null
        var refreshTokenExpiresIn: Long? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A later duplicate of any key overwrites the earlier value, so the last
                // occurrence wins.
                0 -> userId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("userId", "user_id", reader)
                1 -> accessToken = stringAdapter.fromJson(reader) ?: throw unexpectedNull("accessToken", "access_token", reader)
                2 -> accessTokenExpiresIn = longAdapter.fromJson(reader) ?: throw unexpectedNull("accessTokenExpiresIn", "access_token_expires_in", reader)
                3 -> refreshToken = stringAdapter.fromJson(reader) ?: throw unexpectedNull("refreshToken", "refresh_token", reader)
                4 -> refreshTokenExpiresIn = longAdapter.fromJson(reader) ?: throw unexpectedNull("refreshTokenExpiresIn", "refresh_token_expires_in", reader)
                -1 -> {
                    // Skipping the name and value together leaves the reader positioned at the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Arguments are checked in order, so the first absent key in declaration order is the one
        // reported: {"user_id":"u","access_token":"a"} fails on accessTokenExpiresIn, even though
        // both refresh keys are also absent.
        return CodeExchangeResponse(
            userId = userId ?: throw missingProperty("userId", "user_id", reader),
            accessToken = accessToken ?: throw missingProperty("accessToken", "access_token", reader),
            accessTokenExpiresIn = accessTokenExpiresIn ?: throw missingProperty("accessTokenExpiresIn", "access_token_expires_in", reader),
            refreshToken = refreshToken ?: throw missingProperty("refreshToken", "refresh_token", reader),
            refreshTokenExpiresIn = refreshTokenExpiresIn ?: throw missingProperty("refreshTokenExpiresIn", "refresh_token_expires_in", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CodeExchangeResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("user_id")
        stringAdapter.toJson(writer, value.userId)

        writer.name("access_token")
        stringAdapter.toJson(writer, value.accessToken)

        writer.name("access_token_expires_in")
        longAdapter.toJson(writer, value.accessTokenExpiresIn)

        writer.name("refresh_token")
        stringAdapter.toJson(writer, value.refreshToken)

        writer.name("refresh_token_expires_in")
        longAdapter.toJson(writer, value.refreshTokenExpiresIn)

        writer.endObject()
    }

    override fun toString() = buildString(42) {
        append("GeneratedJsonAdapter(")
        append("CodeExchangeResponse")
        append(')')
    }
}
