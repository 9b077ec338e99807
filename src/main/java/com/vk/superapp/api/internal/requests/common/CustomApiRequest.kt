/*
 * Builds and sends HTTP requests to an API endpoint with OkHttp, adding version, language, https
 * and device id fields from the shared API config. A request is put together through Builder, and
 * buildRequest turns the stored url, method name, parameters, headers and optional raw body into
 * an OkHttp Request. execute returns the raw Response and maps I/O failures to ApiException.
 * rxSingle and executeForBody read the reply text and throw any error found in its JSON. GET and
 * HEAD send everything as query parameters, while every other method sends a form or a raw body.
 */
package com.vk.superapp.api.internal.requests.common

import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.exceptions.ApiException
import com.vk.api.sdk.internal.ApiErrorParser
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.core.utils.WebLogger
import games.my.cloud.R
import io.reactivex.rxjava3.core.Observable
import java.io.IOException
import java.util.Locale
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

/**
 * When methodName is empty, url is used as the whole address. For GET and HEAD, the standard
 * fields are added only when methodName is not blank.
 */
internal class CustomApiRequest(
    val methodName: String,
    val url: String,
    val method: RequestMethod,
    val params: Map<String, String>?,
    val encodedParams: Map<String, String>?,
    val headers: Map<String, String>?,
    val body: Form?,
    client: OkHttpClient?
) {

    /**
     * Read once when the request is created; it supplies the version, language, device id, the
     * default client and the context used for error strings.
     */
    internal val config: VKApiConfig = SuperappApiCore.getApiConfig()

    /**
     * A client passed to the constructor takes priority; otherwise the config's own OkHttp client
     * is used.
     */
    private val client = client ?: config.okHttpClient.value

    /** Sends this request when subscribed and emits its reply's text (an API error fails it). */
    fun rxSingle(): Observable<String> = Observable.fromCallable { executeForBody(buildRequest()) }

    /**
     * Errors of type ApiException are logged and rethrown unchanged; any other I/O failure is logged and
     * replaced below by an ApiException with code -1.
     */
    fun execute(): Response {
        try {
            // The call runs synchronously on the calling thread, so this must not be called where
            // blocking is not allowed.
            return client
                .newCall(buildRequest())
                .execute()
        } catch (e: ApiException) {
            WebLogger.logThrowable(e)
            throw e
        } catch (e: IOException) {
            WebLogger.logThrowable(e)
            // Network failure is reported as an API error with the localized failure message
            throw ApiException(
                -1,
                methodName,
                true,
                config.context.getString(R.string.vk_api_unknown_error)
            )
        }
    }

    /**
     * Headers are added first and are the same for every method; the rest depends on whether the
     * method carries a body.
     */
    fun buildRequest(): Request {
        val requestBuilder = Request.Builder()
        if (headers != null) {
            for ((name, value) in headers) {
                requestBuilder.addHeader(name, value)
            }
        }
        var currentUrl = url
        val params = params
        val encodedParams = encodedParams
        val config = config
        // If method name is specified then treat is as endpoint name.
        // If not - we should take the domain name and use it as the full url
        when (method) {
            RequestMethod.GET, RequestMethod.HEAD -> {
                if (methodName.isNotEmpty()) {
                    // joinUrl inserts exactly one slash between the base url and the method name.
                    currentUrl = joinUrl(currentUrl, methodName)
                }
                val builder = currentUrl.toHttpUrl().newBuilder()
                // setQueryParameter replaces an existing value, and params are applied after these
                // lines, so a caller's own v or lang entry overrides the config value.
                if (methodName.isNotBlank()) {
                    builder.setQueryParameter(PARAM_VERSION, config.version)
                    builder.setQueryParameter(PARAM_LANG, config.lang)
                    builder.setQueryParameter(PARAM_HTTPS, "1")
                    builder.setQueryParameter(PARAM_DEVICE_ID, config.deviceId.value)
                }
                params?.iterator()?.forEach {
                    // The method key is dropped when a method name is given, since the name is
                    // already in the path; with a blank name it is sent like any other parameter.
                    if (it.key != PARAM_METHOD || methodName.isBlank()) {
                        builder.setQueryParameter(it.key, it.value)
                    }
                }
                encodedParams?.iterator()?.forEach {
                    if (it.key != PARAM_METHOD || methodName.isBlank()) {
                        // Values here are inserted as given, without further percent-encoding, so
                        // they must already be encoded.
                        builder.setEncodedQueryParameter(it.key, it.value)
                    }
                }
                // OkHttp requires a null body for GET and HEAD.
                requestBuilder
                    .url(builder.build())
                    .method(method.name, null)
            }
            else -> {
                var requestBody: RequestBody?
                if (methodName.isNotEmpty()) {
                    currentUrl = joinUrl(currentUrl, methodName)
                }
                if (body == null) {
                    val formBuilder = FormBody.Builder()
                    // Form fields are appended rather than replaced, so each standard field is
                    // added only when neither map already holds it; this avoids sending it twice.
                    // Unlike the GET branch, this runs even when methodName is empty.
                    if (!hasParam(PARAM_VERSION)) {
                        formBuilder.add(PARAM_VERSION, config.version)
                    }
                    if (!hasParam(PARAM_LANG)) {
                        formBuilder.add(PARAM_LANG, config.lang)
                    }
                    if (!hasParam(PARAM_HTTPS)) {
                        formBuilder.add(PARAM_HTTPS, "1")
                    }
                    if (!hasParam(PARAM_DEVICE_ID)) {
                        formBuilder.add(PARAM_DEVICE_ID, config.deviceId.value)
                    }
                    params?.iterator()?.forEach {
                        if (it.key != PARAM_METHOD || methodName.isBlank()) {
                            formBuilder.add(it.key, it.value)
                        }
                    }
                    encodedParams?.iterator()?.forEach {
                        if (it.key != PARAM_METHOD || methodName.isBlank()) {
                            formBuilder.addEncoded(it.key, it.value)
                        }
                    }
                    requestBody = formBuilder.build()
                } else {
                    // With a raw body, params, encodedParams and the standard fields are all left
                    // out of the request.
                    val mediaType = body.type.toMediaType()
                    requestBody = body.content.toRequestBody(mediaType, 0, body.content.size)
                }
                // Content-Length is taken from the built body. For a raw Form this is
                // content.size.
                requestBuilder.method(method.name, requestBody)
                    .header(CONTENT_LENGTH, requestBody.contentLength().toString())
                    .url(currentUrl)
            }
        }
        return requestBuilder.build()
    }

    /**
     * The HTTP status is not checked. A reply without a body becomes an empty string and then
     * fails JSON parsing, so no error is thrown for it.
     */
    fun executeForBody(request: Request): String {
        val content = client.newCall(request)
            .execute()
            .body
            ?.string()
            .orEmpty()

        // Any exception while reading the JSON, such as a reply that is not a JSON object, results
        // in no error, and the text is returned as it is.
        val error = try {
            val jsonObj = JSONObject(content)
            val method = methodName
            // A response key takes priority, even if an error key is also present.
            if (jsonObj.has("response")) {
                null
            } else {
                val errorObj = jsonObj.optJSONObject("error")
                if (errorObj != null) {
                    ApiErrorParser.parse(errorObj, method)
                } else {
                    // Only the first entry of execute_errors is used. An empty array makes
                    // getJSONObject throw, and the catch below turns that into no error.
                    val executeErrors = jsonObj.optJSONArray("execute_errors")
                    if (executeErrors != null) {
                        val firstError = executeErrors.getJSONObject(0)
                        if (firstError == null) {
                            ApiException(-1, method, true, config.context.getString(R.string.vk_api_unknown_error))
                        } else {
                            ApiErrorParser.parse(firstError, method)
                        }
                    } else {
                        null
                    }
                }
            }
        } catch (e: Exception) {
            null
        }
        if (error != null) {
            throw error
        }
        return content
    }

    /**
     * Checks both maps, so a field supplied in either one suppresses the config default.
     */
    private fun hasParam(param: String) = params?.get(param) != null || encodedParams?.get(param) != null

    enum class RequestMethod {
        GET, HEAD,
        POST, PUT, DELETE,
        CONNECT, OPTIONS, TRACE;

        companion object {
            /**
             * Matching ignores case by upper-casing the input. An unknown or empty name is logged
             * and falls back to GET.
             */
            fun parse(string: String): RequestMethod {
                return try {
                    valueOf(string.uppercase(Locale.getDefault()))
                } catch (e: Exception) {
                    WebLogger.logThrowable(e)
                    GET
                }
            }
        }
    }

    /**
     * Raw request body with its media type string. equals and hashCode compare the bytes'
     * contents, not the array identity.
     */
    class Form(val type: String, val content: ByteArray) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Form

            if (type != other.type) return false
            if (!content.contentEquals(other.content)) return false

            return true
        }

        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + content.contentHashCode()
            return result
        }

        override fun toString(): String {
            return "Form(type=$type, content=${content.contentToString()})"
        }
    }

    /**
     * Can only be created through withUrl, so every request starts with a url. The defaults are
     * POST, an empty method name and no params, headers, body or client.
     */
    class Builder private constructor() {
        companion object {

            fun withUrl(url: String) = Builder().withUrl(url)
        }

        var name: String = ""
            private set
        var url: String = ""
            private set
        var method: RequestMethod = RequestMethod.POST
            private set
        var client: OkHttpClient? = null
            private set

        var params: Map<String, String>? = null
            private set

        var encodedParams: Map<String, String>? = null
            private set

        var headers: Map<String, String>? = null
            private set

        var body: Form? = null
            private set

        fun build() = CustomApiRequest(
            methodName = name,
            url = url,
            params = params,
            encodedParams = encodedParams,
            client = client,
            body = body,
            method = method,
            headers = headers,
        )

        fun withMethodName(name: String) = apply { this.name = name }
        fun withMethod(method: RequestMethod) = apply { this.method = method }
        fun withParams(params: Map<String, String>?) = apply { this.params = params }
        fun withEncodedParams(encodedParams: Map<String, String>?) = apply { this.encodedParams = encodedParams }
        /**
         * Setting a body makes buildRequest ignore params and encodedParams for methods other than
         * GET and HEAD.
         */
        fun withBody(body: Form) = apply { this.body = body }
        fun withClient(client: OkHttpClient?) = apply { this.client = client }
        fun withHeaders(headers: Map<String, String>?) = apply { this.headers = headers }
        /**
         * Private, so the url can only be set once, at creation.
         */
        private fun withUrl(url: String) = apply { this.url = url }
    }

    companion object {

        private const val CONTENT_LENGTH = "Content-Length"
        private const val PARAM_VERSION = "v"
        private const val PARAM_LANG = "lang"
        private const val PARAM_HTTPS = "https"
        private const val PARAM_DEVICE_ID = "device_id"
        private const val PARAM_METHOD = "method"

        /**
         * Example: "api/" with "/users.get" gives "api/users.get", "api" with "users.get" gives
         * "api/users.get", and "api/" with "users.get" is simply joined as is.
         */
        fun joinUrl(part1: String, part2: String) = when {
            part1.endsWith("/") && part2.startsWith("/") -> part1 + part2.substring(1)
            part1.endsWith("/") || part2.startsWith("/") -> part1 + part2
            else -> "$part1/$part2"
        }
    }
}
