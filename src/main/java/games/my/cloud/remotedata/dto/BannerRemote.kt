/*
 * Describes one banner from JSON: the type, slug and action strings and params are required, while
 * the Android settings block may be missing.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannerRemote(
    @Json(name = "banner_type") val bannerType: String,
    @Json(name = "slug") val slug: String,
    @Json(name = "action") val action: String,
    @Json(name = "params") val params: BannerParams,
    @Json(name = "settings_android") val settingsAndroid: BannerAndroidSettings?
)
