package com.vk.api.sdk.okhttp

import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.VKApiCredentials
import com.vk.api.sdk.exceptions.ApiException
import com.vk.api.sdk.internal.ApiErrorParser
import media.TaggedHolder
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.io.IOException

/**
 * Posts a method call as a form to "<host>/method/<name>" (the call's own host, else the config's) and returns the reply object. A reply
 * holding "error" is thrown as [ApiException]; a failed HTTP status as [IOException].
 */
open class OkHttpExecutor(val config: VKApiConfig) {

    /** The credentials this executor signs calls with: the signed-in user's, none while signed out. */
    val apiCredentials: Lazy<List<VKApiCredentials>> get() = config.apiCredentials

    /** The executor as the kit's factory makes it, from its config held under tag 2. */
    constructor(executorConfig: TaggedHolder) : this(executorConfig.obj as VKApiConfig)

    fun baseUrl(host: String = ""): String =
        host.ifEmpty { config.apiHostProvider() }.let { if (it.contains("://")) it else "https://$it" }

    @Throws(IOException::class, ApiException::class)
    open fun execute(method: String, params: Map<String, String>, host: String = ""): JSONObject {
        val body = FormBody.Builder()
        for ((key, value) in params) body.add(key, value)
        if ("v" !in params) body.add("v", config.version)
        body.add("lang", config.lang)
        // A call whose chain set its own credentials (a token or the app's secret) keeps them.
        if (config.accessToken.isNotEmpty() && "access_token" !in params && "client_secret" !in params) body.add("access_token", config.accessToken)
        val deviceId = config.deviceId.value
        if (deviceId.isNotEmpty()) body.add("device_id", deviceId)
        return send(Request.Builder().url("${baseUrl(host)}/method/$method").post(body.build()).build(), method)
    }

    /** Sends [request] (for [method]) with [client] and reads its reply object as [execute] does. */
    @Throws(IOException::class, ApiException::class)
    fun send(request: Request, method: String, client: OkHttpClient = config.okHttpClient.value): JSONObject {
        val text = client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $method")
            response.body?.string().orEmpty()
        }
        val json = JSONObject(text)
        json.optJSONObject("error")?.let { error -> throw ApiErrorParser.parse(error, method) }
        return json
    }
}
