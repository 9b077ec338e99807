/*
 * Settings response carrying one required flag, read from the JSON key
 * is_initial_quest_for_mobile_enabled.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetSettingsResponse(
    @Json(name = "is_initial_quest_for_mobile_enabled") val isInitialQuestEnabled: Boolean,
)
