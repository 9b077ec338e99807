/*
 * Holds one tariff plan as parsed from JSON; id, name, slug and type must be present and non-null,
 * and the rest may be absent. The keys included_minutes and plan_type map to minutes and type.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TariffPlanResponse(
    @Json(name = "id")
    val id: Int,
    @Json(name = "name")
    val name: String,
    @Json(name = "price")
    val price: String?,
    @Json(name = "slug")
    val slug: String,
    @Json(name = "included_minutes")
    val minutes: Int?,
    @Json(name = "plan_type")
    val type: Int,
    @Json(name = "lines")
    val lines: List<String>?,
    @Json(name = "android_payload")
    val androidPayload: TariffPlanPayloads?,
    @Json(name = "discount")
    val discount: PlanDiscountResponse?,
    @Json(name = "params")
    val params: Params?,
)
