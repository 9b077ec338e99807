/*
 * Converts CheckEventResponse to and from a JSON object with the keys user_video_rewards and
 * is_ironsource_enabled. The list is read and written by the adapter Moshi supplies for
 * List<Event>, so that adapter decides each element's format. Both keys are required and non-null,
 * and other keys are skipped.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CheckEventResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CheckEventResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "user_video_rewards",
        "is_ironsource_enabled"
    )

    /**
     * Types.newParameterizedType builds the List<Event> type at run time, since a generic type
     * argument cannot be passed as a plain Class.
     */
    private val eventsAdapter: JsonAdapter<List<Event>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Event::class.java,
            ), emptySet(), "events"
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isIronSourceEnabled")

    override fun fromJson(reader: JsonReader): CheckEventResponse {
        var events: List<Event>? = null
        // Nullable locals record whether each key was seen. A key given twice keeps its last
        // value.
        var isIronSourceEnabled: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> events = eventsAdapter.fromJson(reader) ?: run {
                    throw Util.unexpectedNull("events", "user_video_rewards", reader)
                }
                1 -> isIronSourceEnabled = booleanAdapter.fromJson(reader) ?: run {
                    throw Util.unexpectedNull("isIronSourceEnabled", "is_ironsource_enabled", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An empty JSON array passes this check, since only an absent key or a null is rejected.
        return CheckEventResponse(
            events = events ?: throw Util.missingProperty("events", "user_video_rewards", reader),
            isIronSourceEnabled = isIronSourceEnabled
                ?: throw Util.missingProperty("isIronSourceEnabled", "is_ironsource_enabled", reader)
        )
    }

    /**
     * A null value is refused here; callers that need null support wrap the adapter with
     * nullSafe(), as the message says.
     */
    override fun toJson(writer: JsonWriter, value: CheckEventResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("user_video_rewards")
        eventsAdapter.toJson(writer, value.events)
        writer.name("is_ironsource_enabled")
        booleanAdapter.toJson(writer, value.isIronSourceEnabled)
        writer.endObject()
    }

    /**
     * 40 equals the length of the appended text.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(CheckEventResponse)")
    }
}
