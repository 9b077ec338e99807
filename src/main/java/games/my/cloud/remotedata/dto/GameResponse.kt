package games.my.cloud.remotedata.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A game of the catalogue, as api/games/ lists it. Every field is optional.
 */
@JsonClass(generateAdapter = true)
data class GameResponse(
    @Json(name = "id") val id: Int?,
    @Json(name = "name") val name: String?,
    @Json(name = "subtitle") val subtitle: String?,
    @Json(name = "gc_internal_id") val internalGcId: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "description_long") val descriptionLong: String?,
    @Json(name = "age_limit") val ageLimit: String?,
    @Json(name = "genres") val genres: String?,
    @Json(name = "publishers") val publishers: String?,
    @Json(name = "image") val image: String?,
    @Json(name = "is_sellable") val isSellable: Boolean?,
    @Json(name = "video_url") val videoUrl: String?,
    @Json(name = "gamepad_support") val isSupportGamePad: Boolean?,
    @Json(name = "maintenance") val maintenance: Boolean?,
    @Json(name = "launchers") val launchers: List<GameLauncherResponse>?,
)
