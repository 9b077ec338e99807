/*
 * One plan text line: an optional main text and the JSON subText value, exposed as substring.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TariffPlanPayload(
    @Json(name = "mainText") val mainText: String?,
    @Json(name = "subText") val substring: String?,
)
