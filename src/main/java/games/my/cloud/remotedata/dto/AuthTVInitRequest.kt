/*
 * Request body carrying one required string under the JSON key target.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthTVInitRequest(@Json(name = "target") val target: String)
