/*
 * Holds two optional integer banner parameters, planActiveTab and for_android, read from JSON.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannerParams(
    @Json(name = "planActiveTab") val planActiveTab: Int?,
    @Json(name = "for_android") val forAndroid: Int?
)
