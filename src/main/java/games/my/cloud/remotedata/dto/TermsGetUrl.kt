/*
 * One terms link entry with two required strings, read from keys ru and url.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TermsGetUrl(
    @Json(name = "ru")
    val ru: String,
    @Json(name = "url")
    val url: String,
)
