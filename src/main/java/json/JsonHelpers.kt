package json

import com.google.gson.JsonObject
import jsonutils.getInt
import jsonutils.getString
import jsonutils.getStringOrNull

/**
 * Reads of fields of Gson objects.
 */
object JsonHelpers {

    /** The string under [key]; fails when it is absent. */
    @JvmStatic
    fun getString(json: JsonObject, key: String): String = json.getString(key)

    /** The string under [key], or null when it is absent or JSON null. */
    @JvmStatic
    fun getStringOrNull(json: JsonObject, key: String): String? = json.getStringOrNull(key)

    /** The number under [key] as an int; fails when it is absent. */
    @JvmStatic
    fun getInt(json: JsonObject, key: String): Int = json.getInt(key)

    /** The number under [key] as a long; fails when it is absent. */
    @JvmStatic
    fun getLong(json: JsonObject, key: String): Long = json.get(key).asLong

    /** The number under [key] as a long, or null when it is absent or JSON null. */
    @JvmStatic
    fun optNullableLong(json: JsonObject, key: String): Long? = json.get(key)?.takeUnless { it.isJsonNull }?.asLong

    /** The same as [getStringOrNull]. */
    @JvmStatic
    fun optNullableString(json: JsonObject, key: String): String? = json.getStringOrNull(key)
}
