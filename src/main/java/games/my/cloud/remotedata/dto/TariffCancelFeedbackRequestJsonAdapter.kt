/*
 * Converts TariffCancelFeedbackRequest to and from a JSON object with the keys cause, email and
 * message, using one delegate adapter per property taken from the Moshi instance at construction.
 * Reading collects each value into a local, skips unknown keys and builds the request only after
 * the object is closed. Writing emits all three keys in a fixed order.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TariffCancelFeedbackRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<TariffCancelFeedbackRequest>() {

    /**
     * The order here fixes the indices that selectName returns and that the branches in fromJson
     * match: 0 is cause, 1 is email, 2 is message.
     */
    private val options =
        JsonReader.Options.of("cause", "email", "message")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "cause"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "email"
    )

    private val messageAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "message"
    )

    override fun toString(): String = "GeneratedJsonAdapter(TariffCancelFeedbackRequest)"

    override fun fromJson(reader: JsonReader): TariffCancelFeedbackRequest {
        var cause: Int? = null
        var email: String? = null
        var message: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a JSON null is rejected here through unexpectedNull, while an
                // absent key is caught later by missingProperty; a repeated key overwrites the
                // earlier value.
                0 -> cause = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cause", "cause", reader)
                // Email is optional, so a null or absent value simply stays null.
                1 -> email = stringAdapter.fromJson(reader)
                2 -> message = messageAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("message", "message", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return TariffCancelFeedbackRequest(
            cause = cause ?: throw Util.missingProperty("cause", "cause", reader),
            email = email,
            message = message ?: throw Util.missingProperty("message", "message", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: TariffCancelFeedbackRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("cause")
        intAdapter.toJson(writer, value.cause)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("message")
        messageAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
