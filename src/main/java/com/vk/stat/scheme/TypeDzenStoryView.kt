/*
 * Models a story view with a transient trackCode copied into a BoundedString under track_code,
 * built with StringFilters.maxLength(256). DzenStoryTrackCodeJsonAdapter writes src.trackCode to
 * track_code and parses it back through the constructor, so init refills the bounded field.
 */
package com.vk.stat.scheme

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.annotations.SerializedName
import filters.StringFilters
import json.JsonHelpers
import java.lang.reflect.Type

/**
 * Просмотр истории Дзен.
 *
 * Поля:
 * trackCode - track code
 */
data class TypeDzenStoryView(
    @Transient
    val trackCode: String
) {
    @SerializedName("track_code")
    private val filteredTrackCode: BoundedString = BoundedString(StringFilters.maxLength(256))

    /**
     * Must follow the filteredTrackCode declaration, because Kotlin runs initializers in order;
     * above it, setValue would hit null.
     */
    init {
        filteredTrackCode.setValue(trackCode)
    }

    class DzenStoryTrackCodeJsonAdapter : JsonSerializer<TypeDzenStoryView>,
        JsonDeserializer<TypeDzenStoryView> {
        override fun serialize(
            src: TypeDzenStoryView,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement {
            return JsonObject().also { jo ->
                jo.addProperty("track_code", src.trackCode)
            }
        }

        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): TypeDzenStoryView {
            // Throws for null or non-object input.
            val jo = json as JsonObject
            return TypeDzenStoryView(
                trackCode = JsonHelpers.getString(jo, "track_code")
            )
        }
    }
}
