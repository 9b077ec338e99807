/*
 * Holds the optional invoice_id string from a JSON response.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TariffBuySberResponse(
    @Json(name = "invoice_id") val invoiceId: String?,
)
