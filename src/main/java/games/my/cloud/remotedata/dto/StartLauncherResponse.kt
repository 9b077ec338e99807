/*
 * Holds an optional play_url string, with null as the default.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StartLauncherResponse(
    @Json(name = "play_url")
    val url: String? = null
)
