package com.vk.api.sdk.chain

import com.vk.api.sdk.VKApiManager
import java.io.IOException

/**
 * Runs [chain] again, at most [retryCount] more times, while it fails to reach the server (a
 * network failure or an HTTP error status).
 */
class NetworkRetryChainCall<T>(
    private val retryCount: Int,
    manager: VKApiManager,
    private val chain: ChainCall<out T>,
) : ChainCall<T>(manager) {

    override fun call(args: ChainArgs): T {
        var attempt = 0
        while (true) {
            try {
                return chain.call(args)
            } catch (e: IOException) {
                if (++attempt > retryCount) throw e
            }
        }
    }
}
