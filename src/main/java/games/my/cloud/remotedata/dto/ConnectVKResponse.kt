/*
 * Response holding the vk_user_id and access_token strings, both required by its JSON adapter.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConnectVKResponse(

    @Json(name = "vk_user_id")
    val vkUserId: String,

    @Json(name = "access_token")
    val accessToken: String
)
