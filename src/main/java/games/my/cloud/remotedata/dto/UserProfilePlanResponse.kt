package games.my.cloud.remotedata.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * План пользователя
 *
 * @param id — Id тарифа
 * @param name — Название тарифа
 * @param price — Стоимость плана
 * @param prolongationDiscount — Скидка на продление
 * @param params — Параметры тарифа
 */
@JsonClass(generateAdapter = true)
data class UserProfilePlanResponse(
    @Json(name = "id") val id: Int?,
    @Json(name = "name") val name: String?,
    @Json(name = "pk_plan") val pk_plan: String?,
    @Json(name = "price") val price: String?,
    @Json(name = "prolongation_discount") val prolongationDiscount: UserProfileProlongationDiscount?,
    @Json(name = "slug") val slug: String?,
    @Json(name = "overlimits") val overlimits: List<Int>?,
    @Json(name = "params") val params: UserProfileParamsResponse?
)
