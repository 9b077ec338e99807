package com.vk.api.sdk.chain

import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.exceptions.ApiException
import com.vk.api.sdk.utils.TokenExponentialBackoff
import java.io.IOException

/**
 * Keeps calls off a failing server: while [backoff] holds a pause for [key] (the call's URL) the
 * call first waits it out; a server failure (API error 10, or the server not reached) lengthens
 * the pause, a reply clears it.
 */
class InternalErrorChainCall<T>(
    manager: VKApiManager,
    private val key: String,
    private val backoff: TokenExponentialBackoff,
    private val chain: ChainCall<out T>,
) : ChainCall<T>(manager) {

    override fun call(args: ChainArgs): T {
        val pause = backoff.remainingMs(key)
        if (pause > 0) Thread.sleep(pause)
        val result = try {
            chain.call(args)
        } catch (e: ApiException) {
            if (e.code == ApiException.INTERNAL_SERVER_ERROR) backoff.onError(key)
            throw e
        } catch (e: IOException) {
            backoff.onError(key)
            throw e
        }
        backoff.reset(key)
        return result
    }
}
