/*
 * Maps a response whose "detail" and "error" are optional but whose "data" list is required and
 * non-null.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CodesResponse(
    @param:Json(name = "detail") val notFoundFlag: String?,
    @param:Json(name = "error") val errors: List<String>?,
    @param:Json(name = "data") val data: List<CodesResponseData>
)
