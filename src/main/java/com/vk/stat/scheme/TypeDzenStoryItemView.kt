/*
 * Uses the same track_code model and Gson adapter pattern as TypeDzenStoryItemClick, but this
 * class implements no supertype.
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

data class TypeDzenStoryItemView(
    @Transient val trackCode: String
) {
    /**
     * Filled once at construction from trackCode under the StringFilters.maxLength(256) filter.
     * Gson reflection would write this field as track_code, while trackCode itself is transient.
     */
    @SerializedName("track_code")
    private val trackCodeValue = BoundedString(StringFilters.maxLength(256)).apply {
        this.setValue(trackCode)
    }

    class GsonAdapter : JsonDeserializer<TypeDzenStoryItemView>, JsonSerializer<TypeDzenStoryItemView> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): TypeDzenStoryItemView {
            // The cast fails on null or non-object input. Whatever getString returns for
            // track_code becomes the constructor argument, so the bounded field is rebuilt from
            // that value.
            val jsonObject = json as JsonObject
            return TypeDzenStoryItemView(
                trackCode = jsonObject.getString("track_code")
            )
        }

        override fun serialize(src: TypeDzenStoryItemView, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            val jsonObject = JsonObject()
            jsonObject.addProperty("track_code", src.trackCode)
            return jsonObject
        }
    }
}
