/*
 * Converts GameSessionFile objects to and from a JSON object with seventeen snake_case keys using
 * Moshi. fromJson walks the object once, matches each key against a prebuilt options table and
 * decodes its value with one of five type adapters. It builds the result only after the closing
 * brace, and only if every key was seen. toJson writes the same seventeen keys, so its output read
 * back by fromJson gives the same field values. Both directions share the adapters built once in
 * the constructor from the supplied Moshi instance.
 */
package games.my.cloud.repositories.feedback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Shadowing warnings are suppressed for the whole class. The adapter keeps no per-call state;
 * fromJson works only on local variables.
 */
@Suppress("NAME_SHADOWING")
class GameSessionFileJsonAdapter(moshi: Moshi) : JsonAdapter<GameSessionFile>() {
    /**
     * Key table for selectName. A name's position in this list is the index matched in fromJson's
     * when, so adding or reordering a name means renumbering those branches. For example, "ping"
     * sits at index 5 and reaches the intAdapter branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("session_id", "user_id",
        "time_session_length", "closed_by_user", "lost_frames", "ping", "avg_network_bitrate",
        "decode_time", "wifi", "bad_lost_percent", "detect_slow_pc", "bad_perfomance_problem",
        "launcher_id", "game_not_launched_after_launcher", "max_monitor_resolution",
        "gamepad_presence", "errors")

    /**
     * There is one adapter per value type, reused for every field of that type. The trailing name
     * argument is only the first field that uses it, not the only one.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "session_id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "closed_by_user")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
            emptySet(), "lost_frames")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "max_monitor_resolution")

    /**
     * A parameterized List<String> type lets the errors array be decoded and encoded as a list of
     * strings.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "errors")

    /**
     * Every one of the seventeen keys is required and non-null. An explicit null throws through
     * unexpectedNull as soon as it is read, and a key that never appears throws through
     * missingProperty after the object ends. A repeated key is accepted, and its later value
     * overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): GameSessionFile {
        // Each local starts as null, meaning not yet seen. These nulls are checked only when the
        // result is constructed.
        var sessionId: Long? = null
        var userId: Long? = null
        var timeSessionLength: Long? = null
        var closedByUser: Int? = null
        var lostFrames: Double? = null
        var ping: Int? = null
        var avgNetworkBitrate: Double? = null
        var decodeTime: Long? = null
        var wifi: Int? = null
        var badLostPercent: Int? = null
        var detectSlowPc: Int? = null
        var badPerfomanceProblem: Int? = null
        var launcherId: Int? = null
        var gameNotLaunchedAfterLauncher: Int? = null
        var maxMonitorResolution: String? = null
        var gamepadPresence: Int? = null
        var errors: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes a known key and returns its options index. For a key not in the
            // table it returns -1 and leaves that name unread.
            when (reader.selectName(options)) {
                0 -> {
                    sessionId = longAdapter.fromJson(reader) ?: throw unexpectedNull("session_id",
                            "session_id", reader)
                }
                1 -> {
                    userId = longAdapter.fromJson(reader) ?: throw unexpectedNull("user_id",
                            "user_id", reader)
                }
                2 -> {
                    timeSessionLength = longAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "time_session_length", "time_session_length", reader)
                }
                3 -> {
                    closedByUser = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "closed_by_user", "closed_by_user", reader)
                }
                4 -> {
                    lostFrames = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("lost_frames",
                            "lost_frames", reader)
                }
                5 -> {
                    ping = intAdapter.fromJson(reader) ?: throw unexpectedNull("ping", "ping",
                            reader)
                }
                6 -> {
                    avgNetworkBitrate = doubleAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "avg_network_bitrate", "avg_network_bitrate", reader)
                }
                7 -> {
                    decodeTime = longAdapter.fromJson(reader) ?: throw unexpectedNull("decode_time",
                            "decode_time", reader)
                }
                8 -> {
                    wifi = intAdapter.fromJson(reader) ?: throw unexpectedNull("wifi", "wifi",
                            reader)
                }
                9 -> {
                    badLostPercent = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "bad_lost_percent", "bad_lost_percent", reader)
                }
                10 -> {
                    detectSlowPc = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "detect_slow_pc", "detect_slow_pc", reader)
                }
                11 -> {
                    badPerfomanceProblem = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "bad_perfomance_problem", "bad_perfomance_problem", reader)
                }
                12 -> {
                    launcherId = intAdapter.fromJson(reader) ?: throw unexpectedNull("launcher_id",
                            "launcher_id", reader)
                }
                13 -> {
                    gameNotLaunchedAfterLauncher = intAdapter.fromJson(reader) ?:
                    throw unexpectedNull("game_not_launched_after_launcher",
                            "game_not_launched_after_launcher", reader)
                }
                14 -> {
                    maxMonitorResolution = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "max_monitor_resolution", "max_monitor_resolution", reader)
                }
                15 -> {
                    gamepadPresence = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "gamepad_presence", "gamepad_presence", reader)
                }
                16 -> {
                    errors = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull("errors",
                            "errors", reader)
                }
                -1 -> {
                    // Unknown keys are tolerated. The name and then its whole value, including any
                    // nested object or array, are skipped so the loop stays aligned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so the caller's reader sits after this object before the
        // missing-key checks below run.
        reader.endObject()
        // Each ?: throw turns a never-seen key into a JsonDataException that names the JSON key.
        // For example, an object lacking "wifi" fails here even when the other sixteen keys are
        // present. The local badPerfomanceProblem feeds the property badPerformanceProblem.
        return GameSessionFile(
                sessionId = sessionId ?: throw missingProperty("session_id", "session_id", reader),
                userId = userId ?: throw missingProperty("user_id", "user_id", reader),
                timeSessionLength = timeSessionLength ?: throw missingProperty("time_session_length",
                        "time_session_length", reader),
                closedByUser = closedByUser ?: throw missingProperty("closed_by_user",
                        "closed_by_user", reader),
                lostFrames = lostFrames ?: throw missingProperty("lost_frames", "lost_frames",
                        reader),
                ping = ping ?: throw missingProperty("ping", "ping", reader),
                avgNetworkBitrate = avgNetworkBitrate ?: throw missingProperty("avg_network_bitrate",
                        "avg_network_bitrate", reader),
                decodeTime = decodeTime ?: throw missingProperty("decode_time", "decode_time",
                        reader),
                wifi = wifi ?: throw missingProperty("wifi", "wifi", reader),
                badLostPercent = badLostPercent ?: throw missingProperty("bad_lost_percent",
                        "bad_lost_percent", reader),
                detectSlowPc = detectSlowPc ?: throw missingProperty("detect_slow_pc",
                        "detect_slow_pc", reader),
                badPerformanceProblem = badPerfomanceProblem ?:
                throw missingProperty("bad_perfomance_problem", "bad_perfomance_problem", reader),
                launcherId = launcherId ?: throw missingProperty("launcher_id", "launcher_id",
                        reader),
                gameNotLaunchedAfterLauncher = gameNotLaunchedAfterLauncher ?:
                        throw missingProperty("game_not_launched_after_launcher",
                                "game_not_launched_after_launcher", reader),
                maxMonitorResolution = maxMonitorResolution ?: throw missingProperty(
                        "max_monitor_resolution", "max_monitor_resolution", reader),
                gamepadPresence = gamepadPresence ?: throw missingProperty("gamepad_presence",
                        "gamepad_presence", reader),
                errors = errors ?: throw missingProperty("errors", "errors", reader)
        )
    }

    /**
     * Writes every property as a non-null JSON value under the keys fromJson reads. A null
     * GameSessionFile is rejected with NullPointerException; wrapping the adapter with nullSafe()
     * writes JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value: GameSessionFile?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in options-table order, but fromJson matches keys by name, so the order
        // carries no meaning when reading.
        writer.beginObject()
        writer.name("session_id")
        longAdapter.toJson(writer, value.sessionId)
        writer.name("user_id")
        longAdapter.toJson(writer, value.userId)
        writer.name("time_session_length")
        longAdapter.toJson(writer, value.timeSessionLength)
        writer.name("closed_by_user")
        intAdapter.toJson(writer, value.closedByUser)
        writer.name("lost_frames")
        doubleAdapter.toJson(writer, value.lostFrames)
        writer.name("ping")
        intAdapter.toJson(writer, value.ping)
        writer.name("avg_network_bitrate")
        doubleAdapter.toJson(writer, value.avgNetworkBitrate)
        writer.name("decode_time")
        longAdapter.toJson(writer, value.decodeTime)
        writer.name("wifi")
        intAdapter.toJson(writer, value.wifi)
        writer.name("bad_lost_percent")
        intAdapter.toJson(writer, value.badLostPercent)
        writer.name("detect_slow_pc")
        intAdapter.toJson(writer, value.detectSlowPc)
        // This key's spelling matches index 11 of the options table, so the value written for
        // badPerformanceProblem is read back into the same property.
        writer.name("bad_perfomance_problem")
        intAdapter.toJson(writer, value.badPerformanceProblem)
        writer.name("launcher_id")
        intAdapter.toJson(writer, value.launcherId)
        writer.name("game_not_launched_after_launcher")
        intAdapter.toJson(writer, value.gameNotLaunchedAfterLauncher)
        writer.name("max_monitor_resolution")
        stringAdapter.toJson(writer, value.maxMonitorResolution)
        writer.name("gamepad_presence")
        intAdapter.toJson(writer, value.gamepadPresence)
        writer.name("errors")
        listOfStringAdapter.toJson(writer, value.errors)
        writer.endObject()
    }

    /**
     * Gives a fixed description whenever the adapter is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(GameSessionFile)"
    }
}
