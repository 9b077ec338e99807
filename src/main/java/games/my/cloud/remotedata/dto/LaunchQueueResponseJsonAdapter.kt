/*
 * Maps LaunchQueueResponse to and from JSON with one string adapter for the four text fields and
 * one boxed Int adapter for the four numeric fields. Unlike the other response adapters here,
 * fromJson does no presence or null checks: a key that is missing or null leaves its property
 * null. toJson calls writer.name for all eight keys, in the order the options list them.
 */
package games.my.cloud.remotedata.dto

import text.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LaunchQueueResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LaunchQueueResponse>() {
    /**
     * This order sets selectName's indices 0 to 7, which the when branches match one to one.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "status", "number", "error_code", "error_text", "error_slug",
        "game_name", "game_launcher_id", "played_minutes",
    )
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")
    /**
     * javaObjectType asks for the boxed Integer adapter, so a JSON null comes back as null instead
     * of failing as a primitive int would.
     */
    val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "number",
    )

    override fun fromJson(reader: JsonReader): LaunchQueueResponse {
        reader.beginObject()
        var status: String? = null
        var number: Int? = null
        var errorCode: Int? = null
        var errorText: String? = null
        var errorSlug: String? = null
        var gameName: String? = null
        var gameLauncherId: Int? = null
        var playedMinutes: Int? = null
        // An unknown key is skipped, and a repeated key overwrites the earlier value, so number 3
        // followed by number 5 ends as 5.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = stringAdapter.fromJson(reader)
                1 -> number = integerAdapter.fromJson(reader)
                2 -> errorCode = integerAdapter.fromJson(reader)
                3 -> errorText = stringAdapter.fromJson(reader)
                4 -> errorSlug = stringAdapter.fromJson(reader)
                5 -> gameName = stringAdapter.fromJson(reader)
                6 -> gameLauncherId = integerAdapter.fromJson(reader)
                7 -> playedMinutes = integerAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name: skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No checks come before construction, so an empty object {} yields a response with all
        // eight properties null.
        return LaunchQueueResponse(
            status = status,
            number = number,
            errorCode = errorCode,
            errorText = errorText,
            errorSlug = errorSlug,
            gameName = gameName,
            gameLauncherId = gameLauncherId,
            playedMinutes = playedMinutes,
        )
    }

    override fun toJson(writer: JsonWriter, value: LaunchQueueResponse?) {
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.",
        )
        // Null properties are passed straight to the adapters; whether their names appear in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("number")
        integerAdapter.toJson(writer, value.number)
        writer.name("error_code")
        integerAdapter.toJson(writer, value.errorCode)
        writer.name("error_text")
        stringAdapter.toJson(writer, value.errorText)
        writer.name("error_slug")
        stringAdapter.toJson(writer, value.errorSlug)
        writer.name("game_name")
        stringAdapter.toJson(writer, value.gameName)
        writer.name("game_launcher_id")
        integerAdapter.toJson(writer, value.gameLauncherId)
        writer.name("played_minutes")
        integerAdapter.toJson(writer, value.playedMinutes)
        writer.endObject()
    }

    override fun toString(): String =
        Strings.build(
            41, "GeneratedJsonAdapter(LaunchQueueResponse)", "toString(...)",
        )
}
