/*
 * Holds four density-keyed banner strings, read from JSON keys mdpi, hdpi, xhdpi and xxhdpi, and
 * exposes them through BannerDensities.
 */
package games.my.cloud.remotedata.dto

import banners.BannerDensities
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TabletBanner(
    @Json(name = "mdpi") override val mdpi: String,
    @Json(name = "hdpi") override val hdpi: String,
    @Json(name = "xhdpi") override val xhdpi: String,
    @Json(name = "xxhdpi") override val xxhdpi: String,
) : BannerDensities
