/*
 * Card record read from JSON. Only pk is required, while expiry, card number, active flag and
 * payment system may be absent or null.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardResponse(
    @Json(name = "pk") val id: String,
    @Json(name = "exp_date") val expiration: String?,
    @Json(name = "card_number") val endNumber: String?,
    @Json(name = "is_active") val isActive: Boolean?,
    @Json(name = "payment_system") val paymentSystem: String?,
)
