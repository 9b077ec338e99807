/*
 * Wraps one required TermsGetCloud stored under a single fixed JSON key as cloudGaming.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TermsGetTyped(
    @Json(name = "ggljghapocutrxffpcdvhbdiabmqustr")
    val cloudGaming: TermsGetCloud,
)
