/*
 * Converts booleans to and from JSON flags, and both Gson factories register it for boxed and
 * primitive booleans.
 */
package com.vk.superapp.api.generated.external

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * Reads "1" or "true" as true and writes booleans as 1 or 0.
 */
class BooleanFlagAdapter : JsonDeserializer<Boolean>, JsonSerializer<Boolean> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Boolean? {
        // JsonNull, objects and arrays give null rather than false, so a nullable field stays
        // unset.
        if (json !is JsonPrimitive) return null
        val string = json.asString
        // Matching is exact and case-sensitive, so "TRUE" or the number 1.0 (read as "1.0") gives
        // false.
        return string == "1" || string == "true"
    }

    override fun serialize(src: Boolean?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        // A null input is written as 0, which makes null and false look the same in the output.
        return JsonPrimitive(if (src == true) 1 else 0)
    }

}
