/*
 * Sets how a request authenticates before the parent chain call runs. When the builder is an
 * anonymous builder, it sends either the stored anonymous token or the app's client_id and
 * client_secret. Any other builder type is passed through unchanged. The arguments are changed on
 * the builder itself, so they are in place when the parent call runs.
 */
package com.vk.api.external

import com.vk.api.external.okhttp.AnonymousOkHttpMethodCall
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.VKApiJSONResponseParser
import com.vk.api.sdk.okhttp.OkHttpExecutor
import com.vk.api.sdk.okhttp.OkHttpMethodCall

/**
 * Заменяет access_token на client_id client_secret.
 */
class AnonymousTokenChainCall<T>(
    manager: VKApiManager,
    okHttpExecutor: OkHttpExecutor,
    callBuilder: OkHttpMethodCall.Builder,
    defaultDeviceId: String,
    defaultLang: String,
    parser: VKApiJSONResponseParser<T>?,
) : com.vk.api.sdk.chain.MethodChainCall<T>(
    manager,
    okHttpExecutor,
    callBuilder,
    defaultDeviceId,
    defaultLang,
    parser,
) {

    override fun call(args: com.vk.api.sdk.chain.ChainArgs): T {
        val methodCall = callBuilder
        // Only AnonymousOkHttpMethodCall.Builder carries these flags; any other builder yields
        // false for both, which skips the whole branch.
        val authInfoCall = if (methodCall is AnonymousOkHttpMethodCall.Builder) methodCall.isAnonymous else false
        val forceRemoveAuth = if (methodCall is AnonymousOkHttpMethodCall.Builder) methodCall.forceRemoveAuth else false
        if (authInfoCall) {
            val config = manager.config
            val authInfo = config.anonymousTokenStorage.value
            val accessToken = authInfo?.getToken()
            // App credentials are used when nothing is stored, the token is null or empty, or
            // forceRemoveAuth is set; for example, a valid stored token with forceRemoveAuth true
            // still sends client_secret.
            if (authInfo == null || accessToken.isNullOrEmpty() || forceRemoveAuth) {
                methodCall.args("client_id", config.appId.toString())
                methodCall.args("client_secret", config.clientSecret)
                // Each branch removes the other form's keys so one request does not carry both.
                methodCall.args.remove("access_token")
            } else {
                methodCall.args("access_token", accessToken)
                methodCall.args.remove("client_id")
                methodCall.args.remove("client_secret")
            }
        }
        // Must follow the argument changes, because the parent call works with the same builder.
        return super.call(args)
    }
}
