/*
 * Response whose JSON detail text, if present, is kept as errorString.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedbackApplyDiscountResponse(

    @Json(name = "detail")
    val errorString: String?
)
