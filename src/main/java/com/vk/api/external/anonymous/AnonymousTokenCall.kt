/*
 * Sends a prepared form POST through the manager's OkHttp executor and reads the "token" string
 * from the JSON reply. It throws IdentityUpdate when no JSON comes back, so callers get either a
 * token or an exception.
 */
package com.vk.api.external.anonymous

import com.vk.api.external.ApiCallExecutor
import com.vk.api.external.call.HttpUrlPostCall
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.chain.ChainArgs
import com.vk.api.sdk.chain.ChainCall
import errors.IdentityUpdate

internal class AnonymousTokenCall(
    manager: VKApiManager,
    private val tokenCall: HttpUrlPostCall
) : ChainCall<String>(manager) {

    override fun call(args: ChainArgs): String {
        return ApiCallExecutor.execute(manager.okHttpExecutor(), tokenCall, args)
            .json
            ?.getString(RESPONSE_TOKEN_KEY)
            ?: throw IdentityUpdate("Response returned null instead of valid string response", 0)
    }

    companion object {
        private const val RESPONSE_TOKEN_KEY = "token"
    }
}
