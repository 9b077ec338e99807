package com.vk.api.sdk.chain

import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.exceptions.ApiException

/**
 * Runs [chain] again, at most [retryCount] more times, while the server answers with its internal
 * error (API error 10), pausing [pauseMs] between tries.
 */
class InternalErrorRetryChainCall<T>(
    manager: VKApiManager,
    private val retryCount: Int,
    private val chain: ChainCall<out T>,
    private val pauseMs: Long,
) : ChainCall<T>(manager) {

    override fun call(args: ChainArgs): T {
        var attempt = 0
        while (true) {
            try {
                return chain.call(args)
            } catch (e: ApiException) {
                if (e.code != ApiException.INTERNAL_SERVER_ERROR || ++attempt > retryCount) throw e
                Thread.sleep(pauseMs)
            }
        }
    }
}
