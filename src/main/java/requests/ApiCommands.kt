package requests

import api.RequestSpec
import com.google.gson.stream.JsonReader
import com.vk.superapp.api.internal.ApiRequest
import org.json.JSONObject
import java.io.StringReader

/**
 * The call that sends [request] (its method and its parameters as they are now) through the SDK's
 * API manager; the request's parser reads the reply.
 */
fun <T> toApiCommand(request: RequestSpec<T>): ApiRequest<T> = object : ApiRequest<T>(request.methodName) {
    init {
        request.params.forEach { (name, value) -> put(name, value) }
    }

    override fun parseResponse(responseJson: JSONObject): T =
        request.responseParser.parse(JsonReader(StringReader(responseJson.toString())))
}
