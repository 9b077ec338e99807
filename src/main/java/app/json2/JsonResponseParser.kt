/*
 * Turns a whole response body into a JSONObject and accepts only JSON or JavaScript content types.
 */
package app.json2

import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import java.io.InputStream

class JsonResponseParser : ResponseParser {

    @Throws(JSONException::class)
    override fun parse(stream: InputStream): JSONObject {
        // Reads the full stream as UTF-8 text, then parses only its first JSON value.
        var result = JSONTokener(stream.reader(Charsets.UTF_8).readText()).nextValue()

        // Non-object roots (arrays, primitives) are wrapped into an object.
        if (result !is JSONObject) {
            val rootResponse = JSONObject()

            // Example: a body of [1,2] becomes {"root_response":[1,2]}.
            rootResponse.put("root_response", result)

            result = rootResponse
        }

        return result
    }

    override fun accepts(contentType: String): Boolean {
        // The prefix match ignores case, so "Application/JSON; charset=utf-8" is accepted too.
        return contentType.startsWith("application/json", true) ||
                contentType.startsWith("text/javascript", true)
    }
}
