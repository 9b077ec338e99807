/*
 * Describes one launcher offer for a game; every property is nullable, so any subset of id,
 * launcher, slug, buy_link, is_buyable and key_price may arrive.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameLauncherResponse(
    @Json(name = "id")
    val id: Int?,

    @Json(name = "launcher")
    val launcherName: String?,

    @Json(name = "slug")
    val slug: String?,

    @Json(name = "buy_link")
    val buyLink: String?,

    @Json(name = "is_buyable")
    val isBuyable: Boolean?,

    @Json(name = "key_price")
    val price: String?
)
