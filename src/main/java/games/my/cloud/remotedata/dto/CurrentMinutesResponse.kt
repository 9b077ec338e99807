/*
 * Response with an optional minutes count and an optional chargeable flag; either may be absent or
 * null in JSON.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CurrentMinutesResponse (
    @Json(name = "minutes")
    val minutes: Int?,

    @Json(name = "is_chargeable")
    val isChargeable: Boolean?
)
