package games.my.cloud.remotedata.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Cкидка
 *
 * @param product — Для какого продукта скидка
 * @param slug — Код скидки
 * @param price — Стоимость со скидкой
 * @param percent — Кол-во процентов
 * @param expiresAt — Время окончания акции
 * @param bannerText — Текст для баннера
 */
@JsonClass(generateAdapter = true)
data class UserProfileDiscountResponse(
    @Json(name = "product") val product: String?,
    @Json(name = "slug") val slug: String?,
    @Json(name = "price") val price: String?,
    @Json(name = "percent") val percent: Int?,
    @Json(name = "expires_at") val expiresAt: String?,
    @Json(name = "banner_text") val bannerText: String?
)
