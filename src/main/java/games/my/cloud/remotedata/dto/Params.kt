/*
 * Wraps a single optional integer read from the promoPlan key.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Params(
    @Json(name = "promoPlan")
    public val promoPlan: Int?,
)
