/*
 * Holds the client id and code sent as JSON under the snake_case keys "client_id" and "code".
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CodeExchangeRequest(
    @param:Json(name = "client_id") val clientId: String,
    @param:Json(name = "code") val code: String
)
