/*
 * Moshi adapter for QuestsResponse with ten JSON keys. Six delegate adapters are shared by type:
 * one String adapter reads title, image_url, quest_type and status, one nullable Long adapter
 * reads both time values, and two parameterized list adapters read goals and rewards. fromJson
 * collects values into nullable locals in any key order. It rejects an explicit null for a
 * required key as soon as it is read, and after endObject rejects any required key that never
 * appeared. toJson writes all ten keys in the same order as options.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class QuestsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QuestsResponse>() {

    /**
     * selectName returns the position in this list, 0 for id through 9 for is_reusable, and -1 for
     * unknown keys; reordering it without the when branches would route values to the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "title", "image_url", "quest_type", "status",
        "time_left", "time_total", "goals", "rewards", "is_reusable"
    )

    /**
     * javaPrimitiveType is non-null for Long, so this requests the adapter for primitive long and
     * the Long::class.java fallback is not reached.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType ?: Long::class.java, kotlin.collections.emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, kotlin.collections.emptySet(), "title")

    /**
     * javaObjectType selects boxed java.lang.Long so time_left and time_total can be null, unlike
     * id.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, kotlin.collections.emptySet(), "timeLeft")

    /**
     * The list type is built with Types.newParameterizedType because List::class.java alone has no
     * element type; moshi supplies the adapter for the GoalsResponse items.
     */
    private val goalsListAdapter: JsonAdapter<List<GoalsResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                GoalsResponse::class.java
            ),
            kotlin.collections.emptySet(),
            "subtasks"
        )

    private val rewardsListAdapter: JsonAdapter<List<OfferwallRewardsResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                OfferwallRewardsResponse::class.java
            ),
            kotlin.collections.emptySet(),
            "rewards"
        )

    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, kotlin.collections.emptySet(), "isReusable")



    /**
     * Though declared nullable, this returns a QuestsResponse or throws; the only return statement
     * builds a new object.
     */
    override fun fromJson(reader: JsonReader): QuestsResponse? {
        var id: Long? = null
        var title: String? = null
        var imageUrl: String? = null
        var type: String? = null
        var status: String? = null
        var timeLeft: Long? = null
        var timeTotal: Long? = null
        var subtasks: List<GoalsResponse>? = null
        var rewards: List<OfferwallRewardsResponse>? = null
        var isReusable: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For required keys the Elvis throws as soon as a null comes back, naming both the
                // Kotlin property and the JSON key: "image_url": null reports imageUrl and
                // image_url.
                0 -> id = longAdapter.fromJson(reader)
                    ?: throw unexpectedNull("id", "id", reader)

                1 -> title = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("title", "title", reader)

                2 -> imageUrl = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("imageUrl", "image_url", reader)

                3 -> type = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("type", "quest_type", reader)

                4 -> status = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("status", "status", reader)

                // Nullable keys take whatever the adapter returns, so an explicit null and an
                // absent key both end as null.
                5 -> timeLeft = nullableLongAdapter.fromJson(reader)

                6 -> timeTotal = nullableLongAdapter.fromJson(reader)

                // The goals key is stored as subtasks; an empty array is accepted, and only null
                // is rejected.
                7 -> subtasks = goalsListAdapter.fromJson(reader)
                    ?: throw unexpectedNull("subtasks", "goals", reader)

                8 -> rewards = rewardsListAdapter.fromJson(reader)
                    ?: throw unexpectedNull("rewards", "rewards", reader)

                9 -> isReusable = booleanAdapter.fromJson(reader)

                -1 -> {
                    // An unknown key is consumed by skipping its name, then its value, so the
                    // reader is positioned at the next key for hasNext.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required values are checked only here, after the whole object is read, so {"id":1} fails
        // with missingProperty on title, the first one tested.
        return QuestsResponse(
            id = id ?: throw missingProperty("id", "id", reader),
            title = title ?: throw missingProperty("title", "title", reader),
            imageUrl = imageUrl ?: throw missingProperty("imageUrl", "image_url", reader),
            type = type ?: throw missingProperty("type", "quest_type", reader),
            status = status ?: throw missingProperty("status", "status", reader),
            timeLeft = timeLeft,
            timeTotal = timeTotal,
            subtasks = subtasks
                ?: throw missingProperty("subtasks", "goals", reader),
            rewards = rewards
                ?: throw missingProperty("rewards", "rewards", reader),
            isReusable = isReusable
        )
    }


    override fun toJson(writer: JsonWriter, value: QuestsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("image_url")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("quest_type")
        stringAdapter.toJson(writer, value.type)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("time_left")
        nullableLongAdapter.toJson(writer, value.timeLeft)
        writer.name("time_total")
        nullableLongAdapter.toJson(writer, value.timeTotal)
        writer.name("goals")
        goalsListAdapter.toJson(writer, value.subtasks)
        writer.name("rewards")
        rewardsListAdapter.toJson(writer, value.rewards)
        writer.name("is_reusable")
        booleanAdapter.toJson(writer, value.isReusable)
        writer.endObject()
    }


    /**
     * 36 = 21-char prefix + 14-char type name + 1 parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("QuestsResponse").append(')')
    }
}
