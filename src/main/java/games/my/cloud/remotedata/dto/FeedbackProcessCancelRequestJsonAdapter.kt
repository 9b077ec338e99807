/*
 * Converts FeedbackProcessCancelRequest to and from a JSON object with Moshi. The constructor
 * builds one adapter per property type. fromJson matches each name against options and reads its
 * value with the matching adapter. It builds the instance only after endObject, failing if cause
 * or is_subscription_cancelled was missing or null. toJson writes all seven names in the same
 * order with the same adapters.
 */
package games.my.cloud.remotedata.dto

import text.Strings
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class FeedbackProcessCancelRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeedbackProcessCancelRequest>() {
    /**
     * Order matters: selectName returns the position of a matched name, and the when branches in
     * fromJson rely on index 0 being cause through 6 being is_subscription_cancelled.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "cause",
        "subcause",
        "email",
        "game",
        "game_session_pk_id",
        "message",
        "is_subscription_cancelled"
    )

    /**
     * Primitive int and boolean adapters back the two required properties, while boxed object
     * types back the nullable ones.
     */
    private val causeAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "cause"
    )

    private val subcauseAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "subcause"
    )

    /**
     * One String adapter serves email, game and message, since all three are nullable strings.
     */
    private val emailAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "email"
    )

    private val gameSessionAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "gameSession"
    )

    private val isSubscriptionCancelledAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "isSubscriptionCancelled"
    )

    override fun fromJson(reader: JsonReader): FeedbackProcessCancelRequest {
        reader.beginObject()

        // Each slot starts null so a name that never appears can be detected; a repeated name
        // overwrites the earlier value.
        var cause: Int? = null
        var subcause: Int? = null
        var email: String? = null
        var game: String? = null
        var gameSession: Long? = null
        var message: String? = null
        var isSubscriptionCancelled: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for cause is rejected here with the reader's path instead of being
                // reported later as missing.
                0 -> cause = causeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cause", "cause", reader)
                1 -> subcause = subcauseAdapter.fromJson(reader)
                2 -> email = emailAdapter.fromJson(reader)
                3 -> game = emailAdapter.fromJson(reader)
                4 -> gameSession = gameSessionAdapter.fromJson(reader)
                5 -> message = emailAdapter.fromJson(reader)
                6 -> isSubscriptionCancelled = isSubscriptionCancelledAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isSubscriptionCancelled", "is_subscription_cancelled", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value too keeps the reader on the next name; e.g.
                    // {"cause":3,"is_subscription_cancelled":false,"x":1} yields cause 3 with the
                    // other five properties null.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Optional properties stay null when absent; the two required ones throw a
        // missing-property error naming both the Kotlin and the JSON name.
        return FeedbackProcessCancelRequest(
            cause = cause ?: throw Util.missingProperty("cause", "cause", reader),
            subcause = subcause,
            email = email,
            game = game,
            gameSession = gameSession,
            message = message,
            isSubscriptionCancelled = isSubscriptionCancelled
                ?: throw Util.missingProperty("isSubscriptionCancelled", "is_subscription_cancelled", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FeedbackProcessCancelRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every property is written, including null ones; whether nulls actually appear depends on
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("cause")
        causeAdapter.toJson(writer, value_.cause)
        writer.name("subcause")
        this.subcauseAdapter.toJson(writer, value_.subcause)
        writer.name("email")
        this.emailAdapter.toJson(writer, value_.email)
        writer.name("game")
        this.emailAdapter.toJson(writer, value_.game)
        writer.name("game_session_pk_id")
        this.gameSessionAdapter.toJson(writer, value_.gameSession)
        writer.name("message")
        this.emailAdapter.toJson(writer, value_.message)
        writer.name("is_subscription_cancelled")
        this.isSubscriptionCancelledAdapter.toJson(writer, value_.isSubscriptionCancelled)

        writer.endObject()
    }

    override fun toString(): String {
        return Strings.build(50, "GeneratedJsonAdapter(FeedbackProcessCancelRequest)", "toString(...)")
    }
}
