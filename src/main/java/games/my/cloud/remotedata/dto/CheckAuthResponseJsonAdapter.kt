/*
 * Converts CheckAuthResponse to and from a JSON object with the keys user_id and expires_in. Both
 * are required: a JSON null fails at the read with unexpectedNull, and an absent key fails after
 * the loop with missingProperty. Unknown keys are skipped.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckAuthResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CheckAuthResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "user_id",
        "expires_in"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "userId")

    /**
     * Long::class.java is the primitive long class in Kotlin, so this adapter reads JSON numbers
     * as long values.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "expiresIn")

    override fun fromJson(reader: JsonReader): CheckAuthResponse {
        var userId: String? = null
        // Boxed so that null can mark a key not yet seen. The constructor receives an unboxed Long
        // only after the missingProperty check.
        var expiresIn: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    userId = stringAdapter.fromJson(reader) ?: run {
                        throw Util.unexpectedNull("userId", "user_id", reader)
                    }
                }
                1 -> {
                    expiresIn = longAdapter.fromJson(reader) ?: run {
                        throw Util.unexpectedNull("expiresIn", "expires_in", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The checks run in parameter order, so when both keys are missing the error names
        // user_id.
        return CheckAuthResponse(
            userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
            expiresIn = expiresIn ?: throw Util.missingProperty("expiresIn", "expires_in", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CheckAuthResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("user_id")
        stringAdapter.toJson(writer, value.userId)
        writer.name("expires_in")
        longAdapter.toJson(writer, value.expiresIn)
        writer.endObject()
    }

    /**
     * 39 is the length of the appended text.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(CheckAuthResponse)")
    }
}
