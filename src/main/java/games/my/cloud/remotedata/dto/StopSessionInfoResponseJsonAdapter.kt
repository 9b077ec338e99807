/*
 * Converts StopSessionInfoResponse to and from JSON with Moshi. Only pk_id is required: fromJson
 * throws if it is absent or null. Every other key may be missing or JSON null, and then its
 * property is simply null. Values are routed by the index selectName returns from the options
 * table, and toJson writes the same ten keys back in that order.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * ADAPTER for [StopSessionInfoResponse]
 *
 * @constructor
 * Creates a new [StopSessionInfoResponse] JSON Adapter
 */
class StopSessionInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StopSessionInfoResponse>() {
    /**
     * The position of each name is the index handled by fromJson's when, from 0 to 9, so the two
     * must change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("pk_id", "ping", "decode_time", "lost_frames", "avg_network_bitrate", "platform", "wifi", "gamepad_presence", "max_monitor_resolution", "video_adapter_name")

    /**
     * Used only for the required pk_id, whose result is checked for null because sessionId is the
     * one non-nullable property.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "sessionId")

    /**
     * Built from the boxed type so that a JSON null comes back as Kotlin null instead of failing,
     * which the nullable properties depend on.
     */
    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "ping")

    private val longAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "decodeTime")

    private val doubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "lostFrames")

    /**
     * Same String type as stringAdapter but typed as nullable. It is shared by platform,
     * max_monitor_resolution and video_adapter_name.
     */
    private val platformAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "platform")

    /**
     * Reads both wifi and gamepad_presence as JSON booleans, so a number such as 0 or 1 is not
     * accepted.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "wifi")

    /**
     * A key given twice keeps its last value, and keys not in options are skipped with their
     * values.
     */
    override fun fromJson(reader: JsonReader): StopSessionInfoResponse {
        var sessionId: String? = null
        var ping: Int? = null
        var decodeTime: Long? = null
        var lostFrames: Double? = null
        var avgNetworkBitrate: Double? = null
        var platform: String? = null
        var wifi: Boolean? = null
        var gamepadPresence: Boolean? = null
        var maxMonitorResolution: String? = null
        var videoAdapterName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    sessionId = stringAdapter.fromJson(reader)
                    if (sessionId == null) {
                        throw unexpectedNull("sessionId", "pk_id", reader)
                    }
                }

                // No null check here, so a JSON null and a missing key both leave ping null.
                1 -> ping = intAdapter.fromJson(reader)
                2 -> decodeTime = longAdapter.fromJson(reader)
                3 -> lostFrames = doubleAdapter.fromJson(reader)
                4 -> avgNetworkBitrate = doubleAdapter.fromJson(reader)
                5 -> platform = platformAdapter.fromJson(reader)
                6 -> wifi = booleanAdapter.fromJson(reader)
                7 -> gamepadPresence = booleanAdapter.fromJson(reader)
                8 -> maxMonitorResolution = platformAdapter.fromJson(reader)
                9 -> videoAdapterName = platformAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only sessionId needs the missingProperty check, since every other constructor parameter
        // accepts null.
        return StopSessionInfoResponse(
            sessionId = sessionId ?: throw missingProperty("sessionId", "pk_id", reader),
            ping = ping,
            decodeTime = decodeTime,
            lostFrames = lostFrames,
            avgNetworkBitrate = avgNetworkBitrate,
            platform = platform,
            wifi = wifi,
            gamepadPresence = gamepadPresence,
            maxMonitorResolution = maxMonitorResolution,
            videoAdapterName = videoAdapterName
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: StopSessionInfoResponse?
    ) {
        if (value == null) {
            // As in the request adapter, null is rejected unless the adapter is wrapped with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pk_id")
        // Null properties go to nullable adapters. Whether they then appear as "key": null depends
        // on the writer's serializeNulls setting.
        stringAdapter.toJson(writer, value.sessionId)
        writer.name("ping")
        intAdapter.toJson(writer, value.ping)
        writer.name("decode_time")
        longAdapter.toJson(writer, value.decodeTime)
        writer.name("lost_frames")
        doubleAdapter.toJson(writer, value.lostFrames)
        writer.name("avg_network_bitrate")
        doubleAdapter.toJson(writer, value.avgNetworkBitrate)
        writer.name("platform")
        platformAdapter.toJson(writer, value.platform)
        writer.name("wifi")
        booleanAdapter.toJson(writer, value.wifi)
        writer.name("gamepad_presence")
        booleanAdapter.toJson(writer, value.gamepadPresence)
        writer.name("max_monitor_resolution")
        platformAdapter.toJson(writer, value.maxMonitorResolution)
        writer.name("video_adapter_name")
        platformAdapter.toJson(writer, value.videoAdapterName)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(StopSessionInfoResponse)"
}
