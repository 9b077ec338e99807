/*
 * Serializes a client error as a JSON object with error_type, an optional request_id and an
 * error_data object. The error data goes through a private Gson, and only the nested object under
 * the property named after its lowercased type is flattened into error_data, beside any non-blank
 * description.
 */
package com.vk.superapp.base.js.bridge

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

internal object ClientErrorSerializer : JsonSerializer<Responses.ClientError> {
    private val gson = GsonBuilder().create()
    override fun serialize(
        src: Responses.ClientError,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        val result = JsonObject()

        result.addProperty("error_type", src.errorType)
        // A null, empty or whitespace-only request id leaves the key out.
        if (!src.requestId.isNullOrBlank()) {
            result.addProperty("request_id", src.requestId)
        }

        val errorData = src.data
        val errorDataJson = JsonObject()

        if (errorData.errorDescription?.isNotBlank() == true) {
            errorDataJson.addProperty("error_description", errorData.errorDescription)
        }

        // <bridgeErrorDataType, JsonObject(bridgeErrorDataType, Json)> to <Json>
        gson.toJsonTree(errorData)
            .asJsonObject
            .get(errorData.type.name.lowercase())
            .let { it as? JsonObject }
            ?.let {
                // These keys are added after error_description, so a nested error_description
                // replaces it; a missing or non-object property leaves only the description.
                for ((key, value) in it.entrySet()) {
                    errorDataJson.add(key, value)
                }
            }
        result.add("error_data", errorDataJson)
        return result
    }
}
