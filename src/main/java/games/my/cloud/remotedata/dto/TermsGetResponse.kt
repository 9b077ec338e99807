/*
 * Top-level reply holding one required terms object of type TermsGetTyped.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TermsGetResponse(
    @Json(name = "terms")
    val terms: TermsGetTyped,
)
