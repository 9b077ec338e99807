/*
 * Request body holding one flag, sent as is_active and true by default.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardActiveRequest(
    @Json(name = "is_active") val isActive: Boolean = true,
)
