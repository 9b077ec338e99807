/*
 * Error body for a promo code request; both fields are optional, and the nested enum ties
 * ALREADY_ACTIVATED to the status text "fail".
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromocodeError(
    @Json(name = "code") val code: List<String>?,
    @Json(name = "status") val status: String?
) {
    companion object {
        enum class PromocodeStatus(val status: String) {
            ALREADY_ACTIVATED("fail")
        }
    }
}
