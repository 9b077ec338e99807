/*
 * Carries one optional partner slug string, serialized as the JSON key partner_slug.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RegisterUserRequest(
    @Json(name = "partner_slug") public val partnerSlug: String?,
)
