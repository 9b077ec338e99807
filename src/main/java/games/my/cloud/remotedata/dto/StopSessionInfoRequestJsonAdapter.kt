/*
 * Converts StopSessionInfoRequest objects to and from JSON objects with snake_case keys, using
 * Moshi. fromJson reads keys in any order and matches each one against the options table to send
 * its value to a typed sub-adapter, keeping one nullable local per property. After the object
 * closes it builds the instance. Sixteen properties must be present and non-null, but "platform"
 * may be left out. A bit mask records whether platform was read, and that decides between the
 * primary constructor and a defaults constructor found by reflection and cached in constructorRef.
 * toJson writes all seventeen keys in one fixed order.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * ADAPTER for [StopSessionInfoRequest]
 *
 * @constructor
 * Creates a new [StopSessionInfoRequest] JSON Adapter
 */
class StopSessionInfoRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StopSessionInfoRequest>() {
    /**
     * selectName returns the position of the matched name in this table, and fromJson's when
     * branches use that index, so reordering or inserting a name here means renumbering every
     * branch. A key not in the table comes back as -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("avg_network_bitrate", "bad_lost_percent", "bad_perfomance_problem", "closed_by_user", "decode_time", "detect_slow_pc", "game_not_launched_after_launcher", "launcher_id", "lost_frames", "max_monitor_resolution", "ping", "session_id", "time_session_length", "user_id", "wifi", "gamepad_presence", "platform")

    /**
     * One adapter serves both avg_network_bitrate and lost_frames; the name passed here does not
     * tie it to a single property.
     */
    private val avgNetworkBitrateAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "avgNetworkBitrate")

    /**
     * Shared by all nine Int properties, from bad_lost_percent through gamepad_presence.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "badLostPercent")

    /**
     * Shared by the four Long properties: decode_time, session_id, time_session_length and
     * user_id.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "decodeTime")

    /**
     * Shared by max_monitor_resolution and platform.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "maxMonitorResolution")

    // Cached synthetic constructor used when "platform" falls back to its default value
    @Volatile
    private var constructorRef: Constructor<StopSessionInfoRequest>? = null

    /**
     * Each local starts as null, so a null after the loop means the key never appeared. A JSON
     * null inside the loop throws at once through unexpectedNull instead. If a key appears twice,
     * the later value replaces the earlier one.
     */
    override fun fromJson(reader: JsonReader): StopSessionInfoRequest {
        var badLostPercent: Int? = null
        var badPerformanceProblem: Int? = null
        var closedByUser: Int? = null
        var detectSlowPc: Int? = null
        var gameNotLaunchedAfterLauncher: Int? = null
        var launcherId: Int? = null
        var maxMonitorResolution: String? = null
        var ping: Int? = null
        var timeSessionLength: Long? = null
        var wifi: Int? = null
        var gamepadPresence: Int? = null
        var platformField: String? = null
        var sessionId: Long? = null
        var avgNetworkBitrate: Double? = null
        var lostFrames: Double? = null
        var decodeTime: Long? = null
        var userId: Long? = null
        // Holds one bit per constructor parameter, with a set bit telling the defaults constructor
        // to use that property's default. It starts with every bit set (-1 is 0xFFFFFFFF). Only
        // bit 16, which belongs to platform as the seventeenth parameter, is ever cleared.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    avgNetworkBitrate = avgNetworkBitrateAdapter.fromJson(reader)
                    if (avgNetworkBitrate == null) {
                        throw unexpectedNull("avgNetworkBitrate", "avg_network_bitrate", reader)
                    }
                }

                1 -> {
                    badLostPercent = intAdapter.fromJson(reader)
                    if (badLostPercent == null) {
                        throw unexpectedNull("badLostPercent", "bad_lost_percent", reader)
                    }
                }

                2 -> {
                    badPerformanceProblem = intAdapter.fromJson(reader)
                    if (badPerformanceProblem == null) {
                        throw unexpectedNull("badPerformanceProblem", "bad_perfomance_problem", reader)
                    }
                }

                3 -> {
                    closedByUser = intAdapter.fromJson(reader)
                    if (closedByUser == null) {
                        throw unexpectedNull("closedByUser", "closed_by_user", reader)
                    }
                }

                4 -> {
                    decodeTime = longAdapter.fromJson(reader)
                    if (decodeTime == null) {
                        throw unexpectedNull("decodeTime", "decode_time", reader)
                    }
                }

                5 -> {
                    detectSlowPc = intAdapter.fromJson(reader)
                    if (detectSlowPc == null) {
                        throw unexpectedNull("detectSlowPc", "detect_slow_pc", reader)
                    }
                }

                6 -> {
                    gameNotLaunchedAfterLauncher = intAdapter.fromJson(reader)
                    if (gameNotLaunchedAfterLauncher == null) {
                        throw unexpectedNull("gameNotLaunchedAfterLauncher", "game_not_launched_after_launcher", reader)
                    }
                }

                7 -> {
                    launcherId = intAdapter.fromJson(reader)
                    if (launcherId == null) {
                        throw unexpectedNull("launcherId", "launcher_id", reader)
                    }
                }

                8 -> {
                    // lost_frames reuses the Double adapter also used for avg_network_bitrate in
                    // branch 0.
                    lostFrames = avgNetworkBitrateAdapter.fromJson(reader)
                    if (lostFrames == null) {
                        throw unexpectedNull("lostFrames", "lost_frames", reader)
                    }
                }

                9 -> {
                    maxMonitorResolution = stringAdapter.fromJson(reader)
                    if (maxMonitorResolution == null) {
                        throw unexpectedNull("maxMonitorResolution", "max_monitor_resolution", reader)
                    }
                }

                10 -> {
                    ping = intAdapter.fromJson(reader)
                    if (ping == null) {
                        throw unexpectedNull("ping", "ping", reader)
                    }
                }

                11 -> {
                    sessionId = longAdapter.fromJson(reader)
                    if (sessionId == null) {
                        throw unexpectedNull("sessionId", "session_id", reader)
                    }
                }

                12 -> {
                    timeSessionLength = longAdapter.fromJson(reader)
                    if (timeSessionLength == null) {
                        throw unexpectedNull("timeSessionLength", "time_session_length", reader)
                    }
                }

                13 -> {
                    userId = longAdapter.fromJson(reader)
                    if (userId == null) {
                        throw unexpectedNull("user_id", "user_id", reader)
                    }
                }

                14 -> {
                    wifi = intAdapter.fromJson(reader)
                    if (wifi == null) {
                        throw unexpectedNull("wifi", "wifi", reader)
                    }
                }

                15 -> {
                    gamepadPresence = intAdapter.fromJson(reader)
                    if (gamepadPresence == null) {
                        throw unexpectedNull("gamepad_presence", "gamepad_presence", reader)
                    }
                }

                16 -> {
                    platformField = stringAdapter.fromJson(reader)
                    if (platformField == null) {
                        throw unexpectedNull("platform", "platform", reader)
                    }
                    // Clears bit 16 once platform has been read: -1 and 0xFFFEFFFF gives
                    // 0xFFFEFFFF (-65537). The check after the loop then knows every property came
                    // from the JSON. Reading platform a second time leaves the same value.
                    mask0 = mask0 and 0xFFFEFFFF.toInt()
                }

                -1 -> {
                    // An unknown key is dropped along with its value, so extra fields in the input
                    // do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The whole object is consumed before building, so missing-property errors are raised only
        // after the closing brace.
        reader.endObject()
        // This holds only when platform was read, so the primary constructor can be called
        // directly. The cast of platformField cannot fail here, because branch 16 throws on null.
        if (mask0 == 0xFFFEFFFF.toInt()) {
            return StopSessionInfoRequest(
                avgNetworkBitrate = avgNetworkBitrate ?: throw missingProperty("avgNetworkBitrate", "avg_network_bitrate", reader),
                badLostPercent = badLostPercent ?: throw missingProperty("badLostPercent", "bad_lost_percent", reader),
                badPerformanceProblem = badPerformanceProblem ?: throw missingProperty("badPerformanceProblem", "bad_perfomance_problem", reader),
                closedByUser = closedByUser ?: throw missingProperty("closedByUser", "closed_by_user", reader),
                decodeTime = decodeTime ?: throw missingProperty("decodeTime", "decode_time", reader),
                detectSlowPc = detectSlowPc ?: throw missingProperty("detectSlowPc", "detect_slow_pc", reader),
                gameNotLaunchedAfterLauncher = gameNotLaunchedAfterLauncher ?: throw missingProperty("gameNotLaunchedAfterLauncher", "game_not_launched_after_launcher", reader),
                launcherId = launcherId ?: throw missingProperty("launcherId", "launcher_id", reader),
                lostFrames = lostFrames ?: throw missingProperty("lostFrames", "lost_frames", reader),
                maxMonitorResolution = maxMonitorResolution ?: throw missingProperty("maxMonitorResolution", "max_monitor_resolution", reader),
                ping = ping ?: throw missingProperty("ping", "ping", reader),
                sessionId = sessionId ?: throw missingProperty("sessionId", "session_id", reader),
                timeSessionLength = timeSessionLength ?: throw missingProperty("timeSessionLength", "time_session_length", reader),
                userId = userId ?: throw missingProperty("user_id", "user_id", reader),
                wifi = wifi ?: throw missingProperty("wifi", "wifi", reader),
                gamepadPresence = gamepadPresence ?: throw missingProperty("gamepad_presence", "gamepad_presence", reader),
                platform = platformField as String
            )
        } else {
            // Reflection runs only on the first call that lacks platform, and later calls reuse
            // the cached constructor. The parameter list repeats the primary constructor's
            // seventeen types in order, then adds one Int mask and the marker class, which is the
            // shape Kotlin gives a constructor with default arguments.
            val localConstructor = this.constructorRef ?: run {
                val markerClass = DEFAULT_CONSTRUCTOR_MARKER
                StopSessionInfoRequest::class.java.getDeclaredConstructor(Double::class.java, Int::class.java, Int::class.java, Int::class.java, Long::class.java, Int::class.java, Int::class.java, Int::class.java, Double::class.java, String::class.java, Int::class.java, Long::class.java, Long::class.java, Long::class.java, Int::class.java, Int::class.java, String::class.java, Int::class.java, markerClass).also {
                    this.constructorRef = it
                }
            }
            // Reached only when mask0 is still -1. platformField is passed as null, and bit 16
            // tells the constructor to put in the declared default for platform. The other sixteen
            // values are still checked and throw missingProperty when absent. The final null fills
            // the marker parameter.
            return localConstructor.newInstance(
                avgNetworkBitrate ?: throw missingProperty("avgNetworkBitrate", "avg_network_bitrate", reader),
                badLostPercent ?: throw missingProperty("badLostPercent", "bad_lost_percent", reader),
                badPerformanceProblem ?: throw missingProperty("badPerformanceProblem", "bad_perfomance_problem", reader),
                closedByUser ?: throw missingProperty("closedByUser", "closed_by_user", reader),
                decodeTime ?: throw missingProperty("decodeTime", "decode_time", reader),
                detectSlowPc ?: throw missingProperty("detectSlowPc", "detect_slow_pc", reader),
                gameNotLaunchedAfterLauncher ?: throw missingProperty("gameNotLaunchedAfterLauncher", "game_not_launched_after_launcher", reader),
                launcherId ?: throw missingProperty("launcherId", "launcher_id", reader),
                lostFrames ?: throw missingProperty("lostFrames", "lost_frames", reader),
                maxMonitorResolution ?: throw missingProperty("maxMonitorResolution", "max_monitor_resolution", reader),
                ping ?: throw missingProperty("ping", "ping", reader),
                sessionId ?: throw missingProperty("sessionId", "session_id", reader),
                timeSessionLength ?: throw missingProperty("timeSessionLength", "time_session_length", reader),
                userId ?: throw missingProperty("user_id", "user_id", reader),
                wifi ?: throw missingProperty("wifi", "wifi", reader),
                gamepadPresence ?: throw missingProperty("gamepad_presence", "gamepad_presence", reader),
                platformField,
                mask0,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: StopSessionInfoRequest?
    ) {
        // A null value is rejected rather than written as JSON null; a caller that needs null
        // output must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys go out in the same order as the options table. platform is always written, even
        // when it holds its default.
        writer.name("avg_network_bitrate")
        avgNetworkBitrateAdapter.toJson(writer, value.avgNetworkBitrate)
        writer.name("bad_lost_percent")
        intAdapter.toJson(writer, value.badLostPercent)
        writer.name("bad_perfomance_problem")
        intAdapter.toJson(writer, value.badPerformanceProblem)
        writer.name("closed_by_user")
        intAdapter.toJson(writer, value.closedByUser)
        writer.name("decode_time")
        longAdapter.toJson(writer, value.decodeTime)
        writer.name("detect_slow_pc")
        intAdapter.toJson(writer, value.detectSlowPc)
        writer.name("game_not_launched_after_launcher")
        intAdapter.toJson(writer, value.gameNotLaunchedAfterLauncher)
        writer.name("launcher_id")
        intAdapter.toJson(writer, value.launcherId)
        writer.name("lost_frames")
        avgNetworkBitrateAdapter.toJson(writer, value.lostFrames)
        writer.name("max_monitor_resolution")
        stringAdapter.toJson(writer, value.maxMonitorResolution)
        writer.name("ping")
        intAdapter.toJson(writer, value.ping)
        writer.name("session_id")
        longAdapter.toJson(writer, value.sessionId)
        writer.name("time_session_length")
        longAdapter.toJson(writer, value.timeSessionLength)
        writer.name("user_id")
        longAdapter.toJson(writer, value.userId)
        writer.name("wifi")
        intAdapter.toJson(writer, value.wifi)
        writer.name("gamepad_presence")
        intAdapter.toJson(writer, value.gamepadPresence)
        writer.name("platform")
        stringAdapter.toJson(writer, value.platform)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(StopSessionInfoRequest)"
}
