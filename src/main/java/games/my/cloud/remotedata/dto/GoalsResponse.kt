/*
 * One goal entry with required id, title, type, target and progress; goal_type maps to taskType,
 * value to total.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoalsResponse(
    @Json(name = "id") val id: Long,
    @Json(name = "title") val title: String,
    @Json(name = "goal_type") val taskType: String,
    @Json(name = "value") val total: Long,
    @Json(name = "progress") val progress: Long
)
