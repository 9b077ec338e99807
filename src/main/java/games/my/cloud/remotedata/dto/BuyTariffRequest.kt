/*
 * Maps to JSON with force_update defaulting to true and promocode and partner_slug defaulting to
 * null.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuyTariffRequest(
    @Json(name = "force_update") val forceUpdate: Boolean = true,
    @Json(name = "promocode") val promocode: String? = null,
    @Json(name = "partner_slug") val partnerSlug: String? = null
)
