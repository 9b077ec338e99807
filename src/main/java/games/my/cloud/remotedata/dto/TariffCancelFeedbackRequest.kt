/*
 * Carries an integer cause, an optional email and a required message under matching JSON keys.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TariffCancelFeedbackRequest(
    @Json(name = "cause") val cause: Int,
    @Json(name = "email") val email: String?,
    @Json(name = "message") val message: String,
)
