/*
 * Wraps one required boolean consent flag, serialized as the JSON key newsletter_consent.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SetNewsletterConsentRequest(
    @Json(name = "newsletter_consent") public val consent: Boolean,
)
