/*
 * Holds the nested session object of the profile reply as 15 nullable properties covering account
 * identity, personal details and locale, each bound to its snake_case key.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only user_id is numeric and only is_verified is boolean; every other field arrives as a string,
 * including the country and region ids.
 */
@JsonClass(generateAdapter = true)
data class UserProfileSessionResponse(
    @Json(name = "user_id")
    val userId: Long?,
    @Json(name = "email")
    val email: String?,
    @Json(name = "login")
    val login: String?,
    @Json(name = "birthday")
    val birthday: String?,
    @Json(name = "first_name")
    val firstName: String?,
    @Json(name = "last_name")
    val lastName: String?,
    @Json(name = "real_name")
    val realName: String?,
    @Json(name = "nickname")
    val nickname: String?,
    @Json(name = "sex")
    val sex: String?,
    @Json(name = "display_name")
    val displayName: String?,
    @Json(name = "is_verified")
    val isVerified: Boolean?,
    @Json(name = "phone")
    val phone: String?,
    @Json(name = "country_id")
    val countryId: String?,
    @Json(name = "region_id")
    val regionId: String?,
    @Json(name = "locale")
    val locale: String?
)
