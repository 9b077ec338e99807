/*
 * Contract for parsers that declare which content types they accept and turn a response stream
 * into a JSONObject.
 */
package app.json2

import org.json.JSONException
import org.json.JSONObject
import java.io.InputStream

interface ResponseParser {

    @Throws(JSONException::class)
    fun parse(stream: InputStream): JSONObject

    fun accepts(contentType: String): Boolean
}
