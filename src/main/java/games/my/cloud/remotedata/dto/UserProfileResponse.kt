/*
 * Holds the user profile reply as an immutable data class whose 17 properties are all nullable, so
 * any key the reply leaves out simply stays null. The nested session and both plan fields use
 * their own reply types, and the adapter in this package maps each snake_case key onto these
 * properties.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi looks up a class named after this type with a JsonAdapter suffix
 * and builds it from the Moshi instance.
 */
@JsonClass(generateAdapter = true)
data class UserProfileResponse(
    @Json(name = "error")
    val error: String?,
    @Json(name = "username")
    val username: String?,
    @Json(name = "email")
    val email: String?,
    @Json(name = "minutes_balance")
    val minutesBalance: Long?,
    @Json(name = "minutes_played")
    val minutesPlayed: Long?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "session")
    val session: UserProfileSessionResponse?,
    @Json(name = "plan")
    val plan: UserProfilePlanResponse?,
    @Json(name = "next_plan")
    val nextPlan: UserProfilePlanResponse?,
    @Json(name = "subscribed_till")
    val subscribedTill: String?,
    @Json(name = "is_subscription_prolongs")
    val isSubscriptionProlongs: Boolean?,
    @Json(name = "is_subscription_active")
    val isSubscriptionActive: Boolean?,
    @Json(name = "lost_frames")
    val lostFrames: String?,
    @Json(name = "ping")
    val ping: String?,
    @Json(name = "is_terms_outdated")
    val isTermsOutdated: Boolean?,
    @Json(name = "partners_codes")
    val partnersCodes: List<String>?,
    @Json(name = "user_plan_id")
    val userPlanId: String?
)
