/*
 * Response with one optional string read from the JSON key error.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckGeoResponse(
    @Json(name = "error") val error: String?,
)
