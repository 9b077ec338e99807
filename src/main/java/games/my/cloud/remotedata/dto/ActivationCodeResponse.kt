/*
 * Response with five nullable fields. The JSON key "detail" maps to notFoundFlag, "code" maps to
 * the string list errors, and "plan_family" maps to planFamily.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivationCodeResponse(
    @Json(name = "detail")
    val notFoundFlag: String?,
    @Json(name = "code")
    val errors: List<String>?,
    @Json(name = "slug")
    val slug: String?,
    @Json(name = "amount")
    val amount: Int?,
    @Json(name = "plan_family")
    val planFamily: String?,
)
