/*
 * Holds a broadcast message and a flag for whether to show it, both optional.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BroadcastResponse(
    @Json(name = "broadcast_message") val message: String?,
    @Json(name = "show_broadcast") val isShow: Boolean?
)
