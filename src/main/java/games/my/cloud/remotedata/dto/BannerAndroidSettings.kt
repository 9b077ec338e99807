/*
 * Holds a banner's Android display settings as read from JSON: banner objects for mobile, tablet,
 * TV and a shared one, two gradient colours, header and subheader text and an action string. Every
 * property is nullable, so any of them may be missing.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannerAndroidSettings(
    @Json(name = "mobile_banner") val mobileBanner: MobileBanner?,
    @Json(name = "tablet_banner") val tabletBanner: TabletBanner?,
    @Json(name = "tv_banner") val tvBanner: TVBanner?,
    @Json(name = "shared_banner") val sharedBanner: SharedBanner?,

    @Json(name = "gradient_color_1") val gradientColor1: String?,
    @Json(name = "gradient_color_2") val gradientColor2: String?,

    @Json(name = "header") val header: String?,
    @Json(name = "subheader") val subheader: String?,
    @Json(name = "action") val actionString: String?
)
