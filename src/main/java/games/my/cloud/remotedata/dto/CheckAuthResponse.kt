/*
 * Response holding a user id string and a Long expires_in value, both required.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckAuthResponse(
    @Json(name = "user_id") val userId: String,
    @Json(name = "expires_in") val expiresIn: Long,
)
