package api.request

import com.vk.superapp.api.internal.c_2

import org.json.JSONObject

class VersionedApiRequest(
    val title: String,
    val domain: IframeSettings<Any?>,
    payload: String
) : c_2<Any?>(payload) {

    override fun G0(): String = title

    /**
     * Parsing is left entirely to domain, so the result type depends on the implementation passed
     * in.
     */
    override fun c(responseJson: JSONObject): Any? = domain.c(responseJson)
}
