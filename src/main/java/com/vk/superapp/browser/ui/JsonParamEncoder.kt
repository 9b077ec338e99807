/*
 * Turns a key of the given JSON object into a URL query pair with a UTF-8 encoded value. A missing
 * key is logged, and null is returned.
 */
package com.vk.superapp.browser.ui

import com.vk.superapp.core.utils.WebLogger
import java.net.URLEncoder
import org.json.JSONException
import org.json.JSONObject

class JsonParamEncoder(
    private val json: JSONObject
) : (String) -> String? {
    override fun invoke(paramKey: String): String? {
        return try {
            val paramValue = json.get(paramKey).toString()
            // URLEncoder writes spaces as '+', and the replace turns them into %20. Key "q" with
            // value "a b" gives "q=a%20b", while a literal '+' is already encoded as %2B.
            val encodedParamValue = URLEncoder.encode(paramValue, "utf-8")
            val pairSeparator = '='
            "$paramKey$pairSeparator${encodedParamValue.replace("+", "%20")}"
        } catch (ex: JSONException) {
            WebLogger.logThrowable(ex)
            null
        }
    }
}
