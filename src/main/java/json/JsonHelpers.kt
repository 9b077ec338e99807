package json

import com.google.gson.JsonObject

/**
 * Reads of required fields of Gson objects.
 */
object JsonHelpers {

    /** The string under [key]; fails when it is absent. */
    @JvmStatic
    fun getString(json: JsonObject, key: String): String = json.get(key).asString
}
