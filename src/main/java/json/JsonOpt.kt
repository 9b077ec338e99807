package json

import org.json.JSONObject

/** The int under [key], null when [json] has no such key. */
fun optInteger(key: String, json: JSONObject): Int? = if (json.has(key)) json.getInt(key) else null

/** The long under [key], null when [json] has no such key. */
fun optLong(key: String, json: JSONObject): Long? = if (json.has(key)) json.getLong(key) else null

/** The boolean under [key], null when [json] has no such key. */
fun optBoolean(key: String, json: JSONObject): Boolean? = if (json.has(key)) json.getBoolean(key) else null
