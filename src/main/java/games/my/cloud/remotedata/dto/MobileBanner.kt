/*
 * Banner data with one required string per screen density bucket, mdpi through xxhdpi, supplying
 * the BannerDensities properties.
 */
package games.my.cloud.remotedata.dto

import banners.BannerDensities
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MobileBanner(
    @Json(name = "mdpi") override val mdpi: String,
    @Json(name = "hdpi") override val hdpi: String,
    @Json(name = "xhdpi") override val xhdpi: String,
    @Json(name = "xxhdpi") override val xxhdpi: String,
) : BannerDensities
