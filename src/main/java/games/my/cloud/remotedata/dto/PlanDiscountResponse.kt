/*
 * Discount for a plan identified by slug; slug and price are required, while percent, expires_at
 * and priority are nullable.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlanDiscountResponse(
    @Json(name = "slug") val slug: String,
    @Json(name = "price") val price: String,
    @Json(name = "percent") val percent: String?,
    @Json(name = "expires_at") val expiresAt: String?,
    @Json(name = "priority") val priority: Int?,
)
