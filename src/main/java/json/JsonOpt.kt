package json

import org.json.JSONObject

/** The int under [key], null when [json] has no such key. */
fun optInteger(key: String, json: JSONObject): Int? = if (json.has(key)) json.getInt(key) else null
