package com.vk.api.sdk.chain

import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.okhttp.OkHttpExecutor
import com.vk.api.sdk.okhttp.OkHttpMethodCall

/**
 * The innermost link: builds the call from [callBuilder] (with the solved captcha the chain's arguments
 * carry), sends it through the executor and reads the reply with the parser (null when the call
 * has no parser).
 */
open class MethodChainCall<T>(
    manager: VKApiManager,
    @JvmField val okHttpExecutor: OkHttpExecutor,
    @JvmField val callBuilder: OkHttpMethodCall.Builder,
    @JvmField val defaultDeviceId: String,
    @JvmField val defaultLang: String,
    @JvmField val parser: com.vk.api.sdk.VKApiJSONResponseParser<T>?,
) : ChainCall<T>(manager) {

    @Suppress("UNCHECKED_CAST")
    override fun call(args: ChainArgs): T {
        args.captchaSid?.let { callBuilder.args("captcha_sid", it) }
        args.captchaKey?.let { callBuilder.args("captcha_key", it) }
        val call = callBuilder.build()
        val reply = okHttpExecutor.execute(call.method, call.args, call.url)
        return parser?.parse(reply) as T
    }
}
