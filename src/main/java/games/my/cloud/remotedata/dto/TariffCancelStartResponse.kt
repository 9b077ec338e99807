/*
 * A response body with one optional message, read through its generated adapter.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TariffCancelStartResponse(
    @Json(name = "message") val message: String?,
)
