/*
 * Holds one game session's metrics for JSON, and Moshi maps each property to the snake_case key
 * given in its @Json annotation.
 */
package games.my.cloud.repositories.feedback

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameSessionFile(
    @Json(name = "session_id") val sessionId: Long,
    @Json(name = "user_id") val userId: Long,
    @Json(name = "time_session_length") val timeSessionLength: Long,
    @Json(name = "closed_by_user") val closedByUser: Int,
    @Json(name = "lost_frames") val lostFrames: Double,
    @Json(name = "ping") val ping: Int,
    @Json(name = "avg_network_bitrate") val avgNetworkBitrate: Double,
    @Json(name = "decode_time") val decodeTime: Long,
    @Json(name = "wifi") val wifi: Int,
    @Json(name = "bad_lost_percent") val badLostPercent: Int,
    @Json(name = "detect_slow_pc") val detectSlowPc: Int,
    @Json(name = "bad_perfomance_problem") val badPerformanceProblem: Int,
    @Json(name = "launcher_id") val launcherId: Int,
    @Json(name = "game_not_launched_after_launcher") val gameNotLaunchedAfterLauncher: Int,
    @Json(name = "max_monitor_resolution") val maxMonitorResolution: String,
    @Json(name = "gamepad_presence") val gamepadPresence: Int,
    @Json(name = "errors") val errors: List<String>,
)
