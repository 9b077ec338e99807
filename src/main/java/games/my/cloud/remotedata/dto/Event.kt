/*
 * Event record with an optional timestamp, an optional event ID and a required openUDID; as a
 * plain class, it compares by identity.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Event (
    @Json(name = "timestamp")
    val timestamp: String?,

    @Json(name = "event_id")
    val eventId: String?,

    @Json(name = "openudid")
    val openUDID: String, // TODO: обязателен ли тут?
    )
