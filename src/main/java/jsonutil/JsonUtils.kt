package jsonutil

import org.json.JSONObject

/** Reads of fields of org.json objects. */
object JsonUtils {

    /** The string under [key], or null when it is absent or JSON null. */
    @JvmStatic
    fun optNullableString(key: String, json: JSONObject): String? = if (json.isNull(key)) null else json.optString(key)

    /** The number under [key], or null when it is absent, JSON null or not a number. */
    @JvmStatic
    fun optNullableNumber(key: String, json: JSONObject): Number? = json.opt(key) as? Number
}
