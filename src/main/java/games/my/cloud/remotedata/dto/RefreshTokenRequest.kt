/*
 * Wraps one required refresh token string, serialized under the JSON key refresh_token.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RefreshTokenRequest(
    @Json(name = "refresh_token") public val refreshToken: String,
)
