/*
 * An OkHttp interceptor that rewrites each request before the chain proceeds with it.
 */
package com.vk.api.sdk.okhttp

import com.vk.api.sdk.utils.UserAgentProvider
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends every request with the given User-Agent.
 */
class UserAgentInterceptor(private val userAgent: UserAgentProvider) : Interceptor {
    /**
     * header() replaces any User-Agent already set, and the provider is read on each request.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent.userAgent).build())
}
