package games.my.cloud.remotedata.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A past play session, as api/game_sessions/ lists it. Every field is optional.
 */
@JsonClass(generateAdapter = true)
data class GameSessionResponse(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "image_url") val imageUrl: String?,
    @Json(name = "start_time") val startTime: String?,
    @Json(name = "finish_time") val finishTime: String?,
)
