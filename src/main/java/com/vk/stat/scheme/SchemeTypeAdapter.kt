package com.vk.stat.scheme

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * The adapter of a scheme type with no hand-written form: writes a value field by field under its
 * serialized names, as Gson does with no adapters, and reads it back the same way.
 */
open class SchemeTypeAdapter<T>(private val type: Class<T>) : JsonSerializer<T>, JsonDeserializer<T> {

    override fun serialize(src: T, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement =
        plain.toJsonTree(src, type)

    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): T =
        plain.fromJson(json, type)

    private companion object {
        val plain = Gson()
    }
}
