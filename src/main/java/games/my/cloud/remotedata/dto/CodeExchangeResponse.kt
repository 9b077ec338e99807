/*
 * Carries a user id plus access and refresh tokens with their Long expires_in values; every field
 * is non-null, so JSON lacking any of the five keys cannot decode.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CodeExchangeResponse(
    @param:Json(name = "user_id") val userId: String,
    @param:Json(name = "access_token") val accessToken: String,
    @param:Json(name = "access_token_expires_in") val accessTokenExpiresIn: Long,
    @param:Json(name = "refresh_token") val refreshToken: String,
    @param:Json(name = "refresh_token_expires_in") val refreshTokenExpiresIn: Long
)
