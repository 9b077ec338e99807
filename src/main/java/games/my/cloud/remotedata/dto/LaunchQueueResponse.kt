/*
 * Launch queue reply in which every field is nullable, so any of status, number, error details,
 * game name, launcher id or played minutes may be absent.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LaunchQueueResponse(
    @Json(name = "status") val status: String?,
    @Json(name = "number") val number: Int?,
    @Json(name = "error_code") val errorCode: Int?,
    @Json(name = "error_text") val errorText: String?,
    @Json(name = "error_slug") val errorSlug: String?,
    @Json(name = "game_name") val gameName: String?,
    @Json(name = "game_launcher_id") val gameLauncherId: Int?,
    @Json(name = "played_minutes") val playedMinutes: Int?
)
