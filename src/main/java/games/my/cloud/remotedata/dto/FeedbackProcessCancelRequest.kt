/*
 * Holds the body sent when cancelling with feedback, keyed by the snake_case names in each @Json
 * annotation.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only cause and isSubscriptionCancelled are non-null; every other property may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class FeedbackProcessCancelRequest(
    @Json(name = "cause")
    val cause: Int,

    @Json(name = "subcause")
    val subcause: Int?,

    @Json(name = "email")
    val email: String?,

    @Json(name = "game")
    val game: String?,

    @Json(name = "game_session_pk_id")
    val gameSession: Long?,

    @Json(name = "message")
    val message: String?,

    @Json(name = "is_subscription_cancelled")
    val isSubscriptionCancelled: Boolean
)
