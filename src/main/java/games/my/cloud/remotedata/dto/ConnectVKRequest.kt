/*
 * Request body with two strings, silent_token and vk_uuid, both required and non-null in JSON.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConnectVKRequest (

    @Json(name = "silent_token")
    val silentToken: String,

    @Json(name = "vk_uuid")
    val uuid: String
)
