/*
 * Describes one tariff plan as received in JSON, mapping the snake_case keys onto properties
 * through the Json annotations.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only id, name, planFamily, days and planType are non-null, so the adapter for this class
 * requires these five keys.
 */
@JsonClass(generateAdapter = true)
data class TariffPlanDescResponse(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String,
    @Json(name = "included_minutes") val includedMinutes: Int?,
    @Json(name = "pk_plan") val pk_plan: String?,
    @Json(name = "price") val price: String?,
    @Json(name = "discount") val discount: PlanDiscountResponse?,
    @Json(name = "prolongation_discount") val prolongation_discount: PlanDiscountResponse?,
    @Json(name = "plan_family") val planFamily: String,
    @Json(name = "days") val days: Int,
    @Json(name = "is_final_price") val is_final_price: Boolean?,
    @Json(name = "plan_type") val planType: Int,
    @Json(name = "slug") val slug: String?,
)
