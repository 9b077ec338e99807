/*
 * Holds a feedback submission: a game session id, a numeric rating, the chosen tag strings and
 * optional free text.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedbackSendRequest(
    @Json(name = "game_session")
    val gameSession: String,

    @Json(name = "rating")
    val rating: Int,

    @Json(name = "tags")
    val tags: List<String>,

    @Json(name = "text")
    val text: String?
)
