/*
 * Response holding a required list of Event values and a required Boolean flag.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CheckEventResponse(
    @Json(name = "user_video_rewards") val events: List<Event>,
    @Json(name = "is_ironsource_enabled") val isIronSourceEnabled: Boolean,
)
