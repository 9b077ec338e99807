/*
 * Holds one offerwall reward entry with three required non-null fields; reward_type maps to
 * rewardType.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class OfferwallRewardsResponse(
    @Json(name = "id")
    public val id: Long,
    @Json(name = "title")
    public val title: String,
    @Json(name = "reward_type")
    public val rewardType: String,
)
