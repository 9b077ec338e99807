package games.my.cloud.remotedata.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field except platform is required; platform becomes "mac" when absent.
 */
@JsonClass(generateAdapter = true)
data class StopSessionInfoRequest(
    /** Средний битрейт сети */
    @Json(name = "avg_network_bitrate")
    val avgNetworkBitrate: Double,

    /** Плохой % потерь */
    @Json(name = "bad_lost_percent")
    val badLostPercent: Int,

    /** Ошибка производительности */
    @Json(name = "bad_perfomance_problem")
    val badPerformanceProblem: Int,

    /** Закрыта пользователем */
    @Json(name = "closed_by_user")
    val closedByUser: Int,

    /** Время декодирования */
    @Json(name = "decode_time")
    val decodeTime: Long,

    /** Устройство маркируется как слабое */
    @Json(name = "detect_slow_pc")
    val detectSlowPc: Int,

    /** Игра не запущена после запуска лаунчера */
    @Json(name = "game_not_launched_after_launcher")
    val gameNotLaunchedAfterLauncher: Int,

    /** Идентификатор лаунчера */
    @Json(name = "launcher_id")
    val launcherId: Int,

    /** Потерянные кадры */
    @Json(name = "lost_frames")
    val lostFrames: Double,

    /** Максимальное разрешение монитора пользователя */
    @Json(name = "max_monitor_resolution")
    val maxMonitorResolution: String,

    /** Пинг */
    @Json(name = "ping")
    val ping: Int,

    /** Идентификатор сессии */
    @Json(name = "session_id")
    val sessionId: Long,

    /** Длительность сессии */
    @Json(name = "time_session_length")
    val timeSessionLength: Long,

    /** Идентификатор пользователя */
    @Json(name = "user_id")
    val userId: Long,

    /** Wi-Fi */
    @Json(name = "wifi")
    val wifi: Int,

    /** Gamepad presence */
    @Json(name = "gamepad_presence")
    val gamepadPresence: Int,

    /** Платформа, по умолчанию "mac" */
    @Json(name = "platform")
    val platform: String = "mac",
)
