package vk.api

import com.vk.superapp.api.internal.requests.common.CustomApiRequest
import com.vk.superapp.core.utils.WebLogger
import java.io.IOException
import java.util.concurrent.Callable
import org.json.JSONObject

/** Выполняет запрос и разбирает ответ в JSONObject; ошибка ввода-вывода превращается в ошибку API */
class ApiRequestCallable<T>(private val request: CustomApiRequest<T>) : Callable<JSONObject> {

    override fun call(): JSONObject = with(request) {
        val config = h
        val methodName = a
        val okHttpRequest = a()

        // Network failures reach callers as the API exception, never as a raw IOException; both
        // kinds are logged first.
        val responseBody = try {
            c(okHttpRequest)
        } catch (e: com.vk.api.sdk.exceptions.a_2) {
            WebLogger.d(e)
            throw e
        } catch (e: IOException) {
            WebLogger.d(e)
            throw com.vk.api.sdk.exceptions.a_2(
                -1, methodName, true,
                config.a.getString(2132084085)
            )
        }

        // Throws if the response body is not a valid JSON object.
        JSONObject(responseBody)
    }
}
