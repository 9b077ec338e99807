package com.vk.api.sdk

import com.vk.api.sdk.chain.CaptchaChainCall
import com.vk.api.sdk.chain.ChainCall
import com.vk.api.sdk.okhttp.OkHttpExecutor
import com.vk.api.sdk.okhttp.OkHttpMethodCall

/**
 * Runs social API methods with one [config]; the executor is made once per manager. A call runs as
 * a chain: [createMethodChainCall] makes its innermost link, [wrapCall] wraps it, [runChain] runs it.
 */
open class VKApiManager(val config: VKApiConfig) {

    private val executor by lazy { OkHttpExecutor(config) }

    /** Lets one anonymous-token fetch run at a time. */
    @JvmField
    val oneActionAtTime = OneActionAtTime()

    /** Pause in ms before a call the server failed is sent again. */
    @JvmField
    val retryPauseMs: Long = 500

    /** Told of calls refused for illegal credentials; the kit config sets it. */
    var illegalCredentialsListener: VKApiIllegalCredentialsListener? = null

    open fun okHttpExecutor(): OkHttpExecutor = executor

    open fun <T> createMethodChainCall(call: VKMethodCall, parser: VKApiJSONResponseParser<T>?): ChainCall<T> =
        com.vk.api.sdk.chain.MethodChainCall(this, okHttpExecutor(), OkHttpMethodCall.Builder().from(call), config.deviceId.value, config.lang, parser)

    /** Wraps the call's chain: a captcha the API asks for is solved and the call sent again. */
    open fun <T> wrapCall(call: VKMethodCall, chainCall: ChainCall<out T>): ChainCall<T> = CaptchaChainCall(this, chainCall)

    /** Sends [call] through this manager's chain and reads its reply with [parser]. */
    fun <T> execute(call: VKMethodCall, parser: VKApiJSONResponseParser<T>?): T = runChain(wrapCall(call, createMethodChainCall(call, parser)))

    companion object {
        @JvmStatic
        fun <T> runChain(chainCall: ChainCall<out T>): T = chainCall.call(com.vk.api.sdk.chain.ChainArgs())
    }
}
