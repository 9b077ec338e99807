package games.my.cloud.remotedata.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * DTO for the stop session info response
 *
 */
@JsonClass(generateAdapter = true)
data class StopSessionInfoResponse(
    @Json(name = "pk_id")
    val sessionId: String,

    @Json(name = "ping")
    val ping: Int?,

    @Json(name = "decode_time")
    val decodeTime: Long?,

    @Json(name = "lost_frames")
    val lostFrames: Double?,

    @Json(name = "avg_network_bitrate")
    val avgNetworkBitrate: Double?,

    @Json(name = "platform")
    val platform: String?,

    @Json(name = "wifi")
    val wifi: Boolean?,

    @Json(name = "gamepad_presence")
    val gamepadPresence: Boolean?,

    @Json(name = "max_monitor_resolution")
    val maxMonitorResolution: String?,

    @Json(name = "video_adapter_name")
    val videoAdapterName: String?,
)
