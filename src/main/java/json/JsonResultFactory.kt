package json

import org.json.JSONObject

/**
 * A one-field JSON result: { [key]: [value] }; [expression] names the call that built it.
 */
object JsonResultFactory {
    @JvmStatic
    fun create(key: String, expression: String, value: Any?): JSONObject = JSONObject().put(key, value)
}
