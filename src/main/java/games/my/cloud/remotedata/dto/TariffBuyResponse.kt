/*
 * Holds the url and order_id values of a JSON response, either of which may be null or absent.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TariffBuyResponse(
    @Json(name = "url") val url: String?,
    @Json(name = "order_id") val orderId: Long?,
)
