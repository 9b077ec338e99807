/*
 * Search music action record with an id, an owner_id and a track code capped at 256 characters for
 * reflective Gson output. The trackCode property is @Transient, so reflective Gson skips it and
 * writes trackCodeBuilder under track_code instead. The init block must run for that builder to
 * hold the value. The nested adapter, when registered, replaces reflection and reads and writes
 * all three fields explicitly.
 */
package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import json.JsonHelpers
import filters.StringFilters
import com.vk.stat.scheme.BoundedString
import java.lang.reflect.Type

data class TypeSearchMusicActionObject(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("owner_id") val ownerId: Long? = null,
    @Transient val trackCode: String? = null
) {

    // Serialized form of trackCode
    @SerializedName("track_code")
    private val trackCodeBuilder = BoundedString(StringFilters.maxLength(256))

    init {
        // Copies the constructor value into the bounded builder. equals and copy() still use
        // trackCode, because the builder is not a constructor property.
        trackCodeBuilder.setValue(trackCode)
    }

    class TypeSearchMusicActionObjectJsonAdapter : JsonSerializer<TypeSearchMusicActionObject>,
        JsonDeserializer<TypeSearchMusicActionObject> {
        override fun serialize(
            src: TypeSearchMusicActionObject,
            typeOfSrc: Type?,
            context: JsonSerializationContext
        ): JsonElement {
            return JsonObject().apply {
                addProperty("id", src.id)
                addProperty("owner_id", src.ownerId)
                addProperty("track_code", src.trackCode)
            }
        }

        /**
         * The cast means a JSON element that is not an object throws ClassCastException instead of
         * producing a value.
         */
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type?,
            context: JsonDeserializationContext
        ) =
            (json as JsonObject).run {
                TypeSearchMusicActionObject(
                    id = JsonHelpers.optNullableLong(this, "id"),
                    ownerId = JsonHelpers.optNullableLong(this, "owner_id"),
                    trackCode = JsonHelpers.optNullableString(this, "track_code")
                )
            }
    }
}
