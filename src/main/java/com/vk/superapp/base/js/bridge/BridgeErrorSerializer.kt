/*
 * Serializes a BridgeError as a JSON object holding its error type and its error data.
 */
package com.vk.superapp.base.js.bridge

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

internal object BridgeErrorSerializer : JsonSerializer<BridgeError> {

    private val gson = GsonBuilder().create()

    override fun serialize(
        src: BridgeError,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ) = JsonObject().apply {
        addProperty("error_type", src.errorType)
        // The private Gson ignores any adapters registered on the caller's Gson, and asJsonObject
        // throws unless errorData serializes to a JSON object.
        add("error_data", gson.toJsonTree(src.errorData).asJsonObject)
    }

}
