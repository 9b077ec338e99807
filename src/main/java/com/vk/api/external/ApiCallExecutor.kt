package com.vk.api.external

import com.vk.api.external.call.HttpUrlPostCall
import com.vk.api.sdk.chain.ChainArgs
import com.vk.api.sdk.okhttp.OkHttpExecutor
import okhttp3.Request
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * Posts an [HttpUrlPostCall] (its URL, body, headers and timeout) with the executor's client and
 * reads the reply as the executor reads a method's: an "error" object is thrown as an API error.
 */
internal object ApiCallExecutor {

    class Response(val json: JSONObject?)

    fun execute(executor: OkHttpExecutor, call: HttpUrlPostCall, args: ChainArgs): Response {
        val request = Request.Builder().url(call.url).post(call.requestBodyProvider())
        call.customHeaders.forEach { request.addHeader(it.key, it.value) }
        var client = executor.config.okHttpClient.value
        if (call.timeoutMs > 0) {
            client = client.newBuilder().callTimeout(call.timeoutMs, TimeUnit.MILLISECONDS).build()
        }
        return Response(executor.send(request.build(), call.url, client))
    }
}
