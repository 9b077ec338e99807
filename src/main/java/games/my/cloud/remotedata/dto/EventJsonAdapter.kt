/*
 * Serializes Event to a JSON object with timestamp, event_id and openudid, and parses it back. The
 * two optional strings share one adapter and stay null when they are absent or null. openudid is
 * checked twice: a JSON null throws during the scan, and a missing key throws when the Event is
 * built after endObject.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class EventJsonAdapter(moshi: Moshi) : JsonAdapter<Event>() {
    /**
     * The indexes 0, 1 and 2 from this list select the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("timestamp", "event_id", "openudid")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "timestamp")
    /**
     * Same String type as the nullable adapter; non-nullness comes only from the elvis checks
     * around its use.
     */
    private val nonNullStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "openUDID")
    override fun fromJson(reader: JsonReader): Event {
        var timestamp: String? = null
        var eventId: String? = null
        var openUDID: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> timestamp = nullableStringAdapter.fromJson(reader)
                1 -> eventId = nullableStringAdapter.fromJson(reader)
                2 -> openUDID = nonNullStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("openUDID",
                    "openudid", reader)
                -1 -> {
                    // Any key outside options is discarded together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Event(
            timestamp = timestamp,
            eventId = eventId,
            openUDID = openUDID ?: throw Util.missingProperty("openUDID", "openudid", reader),
            )
    }
    override fun toJson(writer: JsonWriter, value_: Event?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timestamp")
        nullableStringAdapter.toJson(writer, value_.timestamp)
        writer.name("event_id")
        nullableStringAdapter.toJson(writer, value_.eventId)
        writer.name("openudid")
        // openUDID is non-null in Event, so this always writes a string value.
        nonNullStringAdapter.toJson(writer, value_.openUDID)
        writer.endObject()
    }
    override fun toString(): String = "GeneratedJsonAdapter(Event)"
}
