/*
 * Wraps one non-null code sent as JSON under the "code" key.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CodesRequest(
    @param:Json(name = "code") val code: String
)
