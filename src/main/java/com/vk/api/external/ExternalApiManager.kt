package com.vk.api.external

import chaincall.RequestCacheChainCall
import com.vk.api.external.okhttp.AnonymousOkHttpMethodCall
import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.VKMethodCall
import com.vk.api.sdk.chain.ChainCall
import com.vk.api.sdk.VKApiJSONResponseParser
import com.vk.api.sdk.okhttp.OkHttpExecutor

class ExternalApiManager(config: VKApiConfig) : VKApiManager(config) {

    /**
     * Built on first access and then reused, so c() and every chain created by a() share one
     * executor.
     */
    private val okHttpExecutor = lazy(OkHttpExecutorFactory(config))

    override fun c(): OkHttpExecutor = okHttpExecutor.value

    override fun <T> a(call: VKMethodCall, parser: VKApiJSONResponseParser<T>?): ChainCall<T> {
        val cfg = a
        return AnonymousTokenChainCall(this, okHttpExecutor.value, AnonymousOkHttpMethodCall.Builder().from(call), cfg.d.value, cfg.f(), parser)
    }

    override fun <T> e(call: VKMethodCall, chainCall: ChainCall<out T>): ChainCall<T> {
        val request = super.e(call, chainCall)
        // The cache wrapper encloses the chain from super.e, and is added only when call.forceAnonymous is true
        // and call.forceRemoveAuth is false.
        return if (call.forceAnonymous && !call.forceRemoveAuth) RequestCacheChainCall(call.cacheKey, this, request) else request
    }
}
