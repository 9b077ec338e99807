/*
 * Data class holding one track code, with a Gson adapter that reads and writes it as a JSON object
 * with a single track_code key.
 */
package com.vk.stat.scheme

import com.google.gson.JsonDeserializationContext
import com.google.gson.annotations.SerializedName
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import filters.StringFilters
import java.lang.reflect.Type
import com.vk.stat.scheme.BoundedString
import jsonutils.getString

data class TypeDzenStoryItemClick(
    @Transient val trackCode: String
) : SchemeStat.TypeClick.ClickEventSupertype {
    /**
     * Holds trackCode under the bound from StringFilters.maxLength(256); the trackCode property
     * itself keeps the value exactly as passed.
     */
    @SerializedName("track_code")
    private val trackCodeValue = BoundedString(StringFilters.maxLength(256)).apply {
        this.setValue(trackCode)
    }

    class GsonAdapter : JsonDeserializer<TypeDzenStoryItemClick>, JsonSerializer<TypeDzenStoryItemClick> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): TypeDzenStoryItemClick {
            // Throws if json is null or is not a JSON object; typeOfT and context are not used.
            val jsonObject = json as JsonObject
            return TypeDzenStoryItemClick(
                trackCode = jsonObject.getString("track_code")
            )
        }

        override fun serialize(src: TypeDzenStoryItemClick, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            val jsonObject = JsonObject()
            // Writes the raw trackCode rather than trackCodeValue, so the output of this adapter
            // does not pass through the BoundedString filter.
            jsonObject.addProperty("track_code", src.trackCode)
            return jsonObject
        }
    }
}
