/*
 * Holds the optional newsletter_consent flag, which is null when the key is absent or null.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserProfileSettingsResponse(
    @Json(name = "newsletter_consent") val newsletterConsent: Boolean?
)
