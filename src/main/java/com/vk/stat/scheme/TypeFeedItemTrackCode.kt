/*
 * Optional track code and tracking type, each copied into its own length-limited holder (256 and
 * 64 characters) that Gson serializes under "track_code" and "type". Equality, hashing and
 * toString use the two constructor values, not the holders. The nested adapter reads both keys as
 * nullable strings and writes them back, so an instance with nulls round-trips.
 */
package com.vk.stat.scheme

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import filters.StringFilters
import java.lang.reflect.Type
import com.vk.stat.scheme.BoundedString
import json.JsonHelpers
import com.google.gson.annotations.SerializedName

class TypeFeedItemTrackCode(@Transient val trackCode: String?, @Transient val type: String?) {
    /**
     * Gives an instance with both values null, which also leaves both holders set to null by the
     * init block.
     */
    constructor() : this(null, null)

    /**
     * Код события
     */
    @SerializedName("track_code")
    private val trackCodeHolder: BoundedString = BoundedString(StringFilters.maxLength(256))

    /**
     * тип трекинга
     */
    @SerializedName("type")
    private val typeHolder: BoundedString = BoundedString(StringFilters.maxLength(64))

    /**
     * This block must stay below both holder declarations, because initializers run top to bottom.
     */
    init {
        trackCodeHolder.setValue(trackCode)
        typeHolder.setValue(type)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypeFeedItemTrackCode) return false

        if (trackCode != other.trackCode) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        // For trackCode "a" and type null: result starts at "a".hashCode(), which is 97, and then
        // becomes 31 * 97 + 0 = 3007. Two nulls give 0.
        var result = trackCode?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TypeFeedItemTrackCode(trackCode=$trackCode, type=$type)"
    }

    class TypeFeedItemTrackCodeJsonAdapter : JsonSerializer<TypeFeedItemTrackCode>, JsonDeserializer<TypeFeedItemTrackCode> {
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type?,
            type: JsonDeserializationContext
        ): TypeFeedItemTrackCode {

            // Non-object JSON throws ClassCastException at this cast.
            val jsonObject = json as JsonObject
            return TypeFeedItemTrackCode(
                JsonHelpers.getStringOrNull(jsonObject, "track_code"),
                JsonHelpers.getStringOrNull(jsonObject, "type")
            )
        }

        override fun serialize(
            src: TypeFeedItemTrackCode,
            srcType: Type?,
            typeOfSrc: JsonSerializationContext
        ): JsonElement {
            val jsonObject = JsonObject()
            // Gson's addProperty stores a null string as JsonNull, so both keys are always present
            // in the output, possibly as null.
            jsonObject.addProperty("track_code", src.trackCode)
            jsonObject.addProperty("type", src.type)

            return jsonObject
        }
    }
}
