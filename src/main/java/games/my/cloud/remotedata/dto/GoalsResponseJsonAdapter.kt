/*
 * Parses and writes GoalsResponse objects through Moshi's streaming API. One long adapter serves
 * id, value and progress, and one string adapter serves title and goal_type; both are built once
 * per adapter instance. fromJson collects each known key into a nullable local and skips unknown
 * keys. It then checks that all five keys were seen before constructing the object. toJson writes
 * the five keys in a fixed order.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.internal.Util
import text.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GoalsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GoalsResponse>() {
    /**
     * Each name's position is the index selectName returns, so this list must stay in step with
     * the when branches: 2 is goal_type and 3 is value.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "title", "goal_type", "value", "progress")
    /**
     * One instance serves all three Long properties.
     */
    val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!, emptySet(), "id",
    )
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): GoalsResponse {
        reader.beginObject()
        // Each local stays null until its key is read, which lets the checks after the loop tell a
        // missing key from a present one.
        var id: Long? = null
        var title: String? = null
        var taskType: String? = null
        var total: Long? = null
        var progress: Long? = null
        while (reader.hasNext()) {
            // Keys may come in any order. If a key repeats, its later value replaces the earlier
            // one, so id 1 followed by id 2 yields id 2.
            when (reader.selectName(options)) {
                0 -> {
                    id = longAdapter.fromJson(reader)
                    if (id == null)
                        throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader,
                        )
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title
                        == null
                    ) {
                        throw Util.unexpectedNull(
                            "title",
                            "title",
                            reader,
                        )
                    }
                }
                2 -> {
                    // Error names pair the Kotlin property with its JSON key, here taskType and
                    // goal_type, so the message points at the server field.
                    taskType = stringAdapter.fromJson(reader)
                    if (taskType
                        == null
                    ) {
                        throw Util.unexpectedNull(
                            "taskType",
                            "goal_type",
                            reader,
                        )
                    }
                }
                3 -> {
                    total = longAdapter.fromJson(reader)
                    if (total ==
                        null
                    ) {
                        throw Util.unexpectedNull(
                            "total",
                            "value",
                            reader,
                        )
                    }
                }
                4 -> {
                    progress = longAdapter.fromJson(reader)
                    if (progress == null) throw Util.unexpectedNull(
                        "progress",
                        "progress",
                        reader,
                    )
                }
                -1 -> {
                    // Unknown name: skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The presence checks run in property order after the object is closed, so a goal lacking
        // only progress still reads every other key before failing on progress.
        reader.endObject()
        if (id == null)
            throw Util.missingProperty(
                "id",
                "id",
                reader,
            )
        if (title
            == null
        ) {
            throw Util.missingProperty(
                "title",
                "title",
                reader,
            )
        }
        if (taskType
            == null
        ) {
            throw Util.missingProperty(
                "taskType",
                "goal_type",
                reader,
            )
        }
        if (total ==
            null
        ) {
            throw Util.missingProperty(
                "total",
                "value",
                reader,
            )
        }
        if (progress == null) throw Util.missingProperty(
            "progress",
            "progress",
            reader,
        )
        // Past the checks every local is non-null, so smart casts let them pass as non-null
        // constructor arguments.
        return GoalsResponse(
            id = id,
            title = title,
            taskType = taskType,
            total = total,
            progress = progress,
        )
    }

    /**
     * Writes the JSON names rather than the Kotlin ones, so the output reads back through
     * fromJson.
     */
    override fun toJson(writer: JsonWriter, value: GoalsResponse?) {
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.",
        )
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("goal_type")
        stringAdapter.toJson(writer, value.taskType)
        writer.name("value")
        longAdapter.toJson(writer, value.total)
        writer.name("progress")
        longAdapter.toJson(writer, value.progress)
        writer.endObject()
    }

    override fun toString(): String = Strings.build(
        35,
        "GeneratedJsonAdapter(GoalsResponse)",
        "toString(...)",
    )
}
