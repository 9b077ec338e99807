package com.vk.api.sdk.chain

import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.okhttp.OkHttpExecutor
import com.vk.api.sdk.okhttp.OkHttpMethodCall

/**
 * The innermost link: builds the call from [c] (with the solved captcha the chain's arguments
 * carry), sends it through the executor and reads the reply with the parser (null when the call
 * has no parser).
 */
open class MethodChainCall<T>(
    manager: VKApiManager,
    @JvmField val b: OkHttpExecutor,
    @JvmField val c: OkHttpMethodCall.Builder,
    @JvmField val d: String,
    @JvmField val e: String,
    @JvmField val f: com.vk.api.sdk.VKApiJSONResponseParser<T>?,
) : ChainCall<T>(manager) {

    @Suppress("UNCHECKED_CAST")
    override fun call(args: ChainArgs): T {
        args.captchaSid?.let { c.args("captcha_sid", it) }
        args.captchaKey?.let { c.args("captcha_key", it) }
        val call = c.build()
        val reply = b.execute(call.method, call.args, call.url)
        return f?.a(reply) as T
    }
}
