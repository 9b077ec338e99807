/*
 * Binds an ApiRequest to a fixed version string and delegates response parsing to the supplied
 * parser, while payload goes to the base constructor.
 */
package api.request

import com.vk.api.sdk.VKApiJSONResponseParser
import com.vk.superapp.api.internal.ApiRequest

import org.json.JSONObject

class VersionedApiRequest<T>(
    val title: String,
    val domain: VKApiJSONResponseParser<T>,
    payload: String
) : ApiRequest<T>(payload) {

    override fun getVersion(): String = title

    override fun parseResponse(responseJson: JSONObject): T = domain.parse(responseJson)
}
