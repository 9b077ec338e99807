/*
 * Groups a plan's display data: two lists of text lines, lines and linesV2, plus a label, a hide
 * flag, an order and a description, all of them optional.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TariffPlanPayloads(
    @Json(name = "lines") val lines: List<TariffPlanPayload>?,
    @Json(name = "linesV2") val linesV2: List<TariffPlanPayload>?,
    @Json(name = "label") val label: String?,
    @Json(name = "is_hide") val isHide: Boolean?,
    @Json(name = "order") val order: Int?,
    @Json(name = "description") val description: String?,
)
