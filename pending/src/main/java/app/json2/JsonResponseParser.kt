package app.json2

import kotlin.text.q_2
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import utils.readUtf8Text
import java.io.InputStream

class JsonResponseParser : ResponseParser {

    @Throws(JSONException::class)
    override fun parse(stream: InputStream): JSONObject {
        // The whole stream is read into memory as UTF-8. Only the first JSON value is parsed.
        var result = JSONTokener(stream.readUtf8Text()).nextValue()

        // Non-object roots (arrays, primitives) are wrapped into an object.
        if (result !is JSONObject) {
            val rootResponse = JSONObject()

            // For example, a body of [1,2] becomes {"root_response":[1,2]}.
            rootResponse.put("root_response", result)

            result = rootResponse
        }

        return result
    }

    override fun accepts(contentType: String): Boolean {
        return q_2.K(contentType, "application/json", true) ||
                q_2.K(contentType, "text/javascript", true)
    }
}
