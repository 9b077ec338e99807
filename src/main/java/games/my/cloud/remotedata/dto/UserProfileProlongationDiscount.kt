package games.my.cloud.remotedata.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Скидка на продление
 *
 * @param price — Стоимость со скидкой
 */
@JsonClass(generateAdapter = true)
data class UserProfileProlongationDiscount(
    @Json(name = "price") val price: String?
)
