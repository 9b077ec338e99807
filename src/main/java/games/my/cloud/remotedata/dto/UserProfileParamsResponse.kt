package games.my.cloud.remotedata.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Параметры тарифа
 *
 * @param nonNightPlan — Тариф является не ночным
 */
@JsonClass(generateAdapter = true)
data class UserProfileParamsResponse(
    @Json(name = "nonBuyPlan") val nonBuyPlan: Int?,
    @Json(name = "nonNightPlan") val nonNightPlan: Int?
)
