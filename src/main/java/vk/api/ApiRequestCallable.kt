/*
 * Runs a custom API request synchronously and parses its response body into a JSONObject. API
 * errors are logged and rethrown unchanged. I/O failures are logged and converted into an API
 * error with code -1 and a localized unknown-error message.
 */
package vk.api

import com.vk.superapp.api.internal.requests.common.CustomApiRequest
import com.vk.superapp.core.utils.WebLogger
import games.my.cloud.R
import java.io.IOException
import java.util.concurrent.Callable
import org.json.JSONObject

/** Выполняет запрос и разбирает ответ в JSONObject; ошибка ввода-вывода превращается в ошибку API */
internal class ApiRequestCallable(private val request: CustomApiRequest) : Callable<JSONObject> {

    override fun call(): JSONObject = with(request) {
        val config = request.config
        val methodName = request.methodName
        val okHttpRequest = buildRequest()

        val responseBody = try {
            executeForBody(okHttpRequest)
        } catch (e: com.vk.api.sdk.exceptions.ApiException) {
            WebLogger.logThrowable(e)
            throw e
        } catch (e: IOException) {
            WebLogger.logThrowable(e)
            // The true flag and the -1 code go to the ApiException constructor, together with the
            // method name, so callers see one error type for network failures.
            throw com.vk.api.sdk.exceptions.ApiException(
                -1, methodName, true,
                config.context.getString(R.string.vk_api_unknown_error)
            )
        }

        // A body that is not a JSON object makes this constructor throw JSONException.
        JSONObject(responseBody)
    }
}
