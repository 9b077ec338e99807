/*
 * Converts RefreshTokenRequest to and from a JSON object that holds one string under
 * refresh_token. fromJson scans every key, keeps the refresh_token value and discards the rest. It
 * fails if that value is null or if the key never appears. toJson writes that single key.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class RefreshTokenRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RefreshTokenRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("refresh_token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "refreshToken")

    public override fun fromJson(reader: JsonReader): RefreshTokenRequest? {
        var refreshToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is refresh_token, and -1 marks any other key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // are skipped before the next hasNext check.
                    reader.skipValue()
                }
                0 -> {
                     // If refresh_token appears twice, the later value overwrites the earlier one.
                     refreshToken = stringAdapter.fromJson(reader) ?: throw
                    unexpectedNull("refreshToken", "refresh_token", reader)
                }
            }
        }
        reader.endObject()
        // An empty object {} reaches this point with refreshToken still null and fails through
        // missingProperty.
        return RefreshTokenRequest(
            refreshToken = refreshToken ?: throw missingProperty("refreshToken", "refresh_token",
                reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: RefreshTokenRequest?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("refresh_token")
        stringAdapter.toJson(writer, value.refreshToken)
        writer.endObject()
    }

    /**
     * The capacity 41 equals 21 + 19 + 1, the length of the returned text.
     */
    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("RefreshTokenRequest").append(')')
    }
}
