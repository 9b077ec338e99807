/*
 * Holds one "data" entry; slug and amount are both nullable, so even {} decodes.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CodesResponseData(
    @param:Json(name = "slug") val slug: String?,
    @param:Json(name = "amount") val amount: Int?
)
