/*
 * Request body carrying one string under the JSON key code.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthTVApiRequest(@Json(name = "code") val code: String)
