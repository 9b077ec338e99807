package jsonutils

import com.google.gson.JsonObject

/** The string under [key]; fails when it is absent. */
fun JsonObject.getString(key: String): String = get(key).asString

/** The string under [key], or null when it is absent or JSON null. */
fun JsonObject.getStringOrNull(key: String): String? = get(key)?.takeUnless { it.isJsonNull }?.asString

/** The number under [key] as an int; fails when it is absent. */
fun JsonObject.getInt(key: String): Int = get(key).asInt
