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
     * Built on first access and then reused, so okHttpExecutor() and every chain created by createMethodChainCall() share one
     * executor.
     */
    private val okHttpExecutor = lazy(OkHttpExecutorFactory(config))

    override fun okHttpExecutor(): OkHttpExecutor = okHttpExecutor.value

    override fun <T> createMethodChainCall(call: VKMethodCall, parser: VKApiJSONResponseParser<T>?): ChainCall<T> {
        val cfg = config
        return AnonymousTokenChainCall(this, okHttpExecutor.value, AnonymousOkHttpMethodCall.Builder().from(call), cfg.deviceId.value, cfg.lang, parser)
    }

    override fun <T> wrapCall(call: VKMethodCall, chainCall: ChainCall<out T>): ChainCall<T> {
        val request = super.wrapCall(call, chainCall)
        // The cache wrapper encloses the chain from super.wrapCall, and is added only when call.forceAnonymous is true
        // and call.forceRemoveAuth is false.
        return if (call.forceAnonymous && !call.forceRemoveAuth) RequestCacheChainCall(call.cacheKey, this, request) else request
    }
}
