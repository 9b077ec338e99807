/*
 * Request body carrying one required string under the JSON key token.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthTVVerifyRequest(@Json(name = "token") val pullToken: String)
