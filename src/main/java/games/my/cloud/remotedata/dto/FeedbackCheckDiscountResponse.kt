/*
 * Response with a required integer status and an optional discount_percent integer, both read from
 * JSON.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedbackCheckDiscountResponse(
    @Json(name = "status")
    val status: Int,

    @Json(name = "discount_percent")
    val discountPercent: Int?
)
