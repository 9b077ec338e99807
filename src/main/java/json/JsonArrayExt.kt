package json

import org.json.JSONArray

/** The items in order as one JSON array. */
fun List<*>.toJsonArray(): JSONArray = JSONArray().also { array -> forEach { array.put(it) } }
