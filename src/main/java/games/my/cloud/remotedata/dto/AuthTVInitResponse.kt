/*
 * All four fields are nullable strings; the JSON key code fills qrCode and token fills pullToken.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthTVInitResponse(
  @Json(name = "status") val status: String?,
  @Json(name = "code") val qrCode: String?,
  @Json(name = "token") val pullToken: String?,
  @Json(name = "error") val error: String?,
)
