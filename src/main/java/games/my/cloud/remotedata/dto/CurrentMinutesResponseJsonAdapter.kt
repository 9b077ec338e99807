/*
 * Maps CurrentMinutesResponse to and from a JSON object with an optional minutes integer and an
 * optional is_chargeable boolean. Nothing here throws for absent or null keys. Each local starts
 * as null and is passed straight to the constructor, so {} reads as minutes=null and
 * isChargeable=null.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CurrentMinutesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CurrentMinutesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("minutes", "is_chargeable")
    /**
     * Boxed types are requested so that a JSON null can be read and written as a Kotlin null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "minutes")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
        "isChargeable")
    override fun fromJson(reader: JsonReader): CurrentMinutesResponse {
        var minutes: Int? = null
        var isChargeable: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, and a null value resets it to null.
                0 -> minutes = nullableIntAdapter.fromJson(reader)
                1 -> isChargeable = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CurrentMinutesResponse(
            minutes = minutes,
            isChargeable = isChargeable,
            )
    }
    override fun toJson(writer: JsonWriter, value_: CurrentMinutesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("minutes")
        // For a null field, the writer's serializeNulls setting decides whether the key is emitted
        // at all.
        nullableIntAdapter.toJson(writer, value_.minutes)
        writer.name("is_chargeable")
        nullableBooleanAdapter.toJson(writer, value_.isChargeable)
        writer.endObject()
    }
    override fun toString(): String = "GeneratedJsonAdapter(CurrentMinutesResponse)"
}
