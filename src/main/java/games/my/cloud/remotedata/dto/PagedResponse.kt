/*
 * Holds one page of a list response: a count, next and previous strings, and the items of type T,
 * each of which may be null.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PagedResponse<T>(
    @Json(name = "count")
    public val count: Int?,
    @Json(name = "next")
    public val next: String?,
    @Json(name = "previous")
    public val previous: String?,
    @Json(name = "results")
    public val results: List<T>?,
)
