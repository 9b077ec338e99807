/*
 * Holds four strings for the mdpi, hdpi, xhdpi and xxhdpi screen densities, parsed from JSON keys
 * with the same names and exposed through BannerDensities.
 */
package games.my.cloud.remotedata.dto

import banners.BannerDensities
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SharedBanner(
    @Json(name = "mdpi")
    override val mdpi: String,
    @Json(name = "hdpi")
    override val hdpi: String,
    @Json(name = "xhdpi")
    override val xhdpi: String,
    @Json(name = "xxhdpi")
    override val xxhdpi: String,
) : BannerDensities
