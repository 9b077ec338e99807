/*
 * Holds the single required playUrl string from a ping test response.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PingTestResponse(
    @Json(name = "playUrl")
    val playUrl: String
)
