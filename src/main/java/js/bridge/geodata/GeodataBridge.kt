package js.bridge.geodata

import android.webkit.JavascriptInterface
import app.bridge.RequestParameters
import com.google.gson.Gson
import com.vk.superapp.base.js.bridge.JsParsedRequest

interface GeodataBridge {
    /**
     * Parses the request parameters and delivers them via [deliverResult].
     *
     * @param data The request parameters.
     */
    @JavascriptInterface
    fun VKWebAppGetGeodata(data: String) {
        // Any exception, such as malformed JSON or a missing request id, becomes an error result
        // instead of propagating to the JavaScript caller.
        try {
            val requestParameters = Gson()
                .fromJson(data, RequestParameters::class.java)
                .withDefaults()
            requestParameters.requireRequestId()

            // The raw data string goes with both success and error results.
            deliverResult(result = JsParsedRequest(requestParameters, data))
        } catch (ex: Exception) {
            deliverResult(
                result = JsParsedRequest(JsParsedRequest.Failure(ex), data)
            )
        }
    }

    /**
     * Delivers a result of the [VKWebAppGetGeodata] method.
     *
     * @param result the [JsParsedRequest] result.
     */
    fun deliverResult(result: JsParsedRequest<RequestParameters>)
}
