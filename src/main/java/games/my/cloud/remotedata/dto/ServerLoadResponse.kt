/*
 * Holds an optional load number read from the JSON key server_load.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ServerLoadResponse(
    @Json(name = "server_load") public val load: Double?,
)
