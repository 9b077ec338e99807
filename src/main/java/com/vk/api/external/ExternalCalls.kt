package com.vk.api.external

import chaincall.RateLimitChainCall
import com.vk.api.external.call.HttpUrlPostCall
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.chain.InternalErrorChainCall
import com.vk.api.sdk.chain.ChainCall
import com.vk.api.sdk.chain.NetworkRetryChainCall
import com.vk.api.sdk.chain.InternalErrorRetryChainCall
import com.vk.api.sdk.utils.TokenExponentialBackoff

@JvmName("runWithBackoffOf")
internal fun <T> runWithBackoff(manager: VKApiManager, call: HttpUrlPostCall, chainCall: ChainCall<out T>, supportLocalHostApi: Boolean): T =
    manager.runWithBackoff(call, chainCall, supportLocalHostApi)

// Wraps the chain according to the call's settings and runs it with token exponential backoff.
internal fun <T> VKApiManager.runWithBackoff(call: HttpUrlPostCall, chainCall: ChainCall<out T>, supportLocalHostApi: Boolean): T {
    var chainCallToExecute: ChainCall<out T> = chainCall

    // Each wrapper encloses the previous one, so InternalErrorRetryChainCall wraps NetworkRetryChainCall and the rate limit wraps both; a
    // retry count of 0 adds neither.
    if (call.retryCountOnBackendError != 0) {
        chainCallToExecute = NetworkRetryChainCall(call.retryCountOnBackendError, this, chainCallToExecute)
    }

    if (call.retryCountOnBackendError != 0) {
        chainCallToExecute = InternalErrorRetryChainCall(this, call.retryCountOnBackendError, chainCallToExecute, retryPauseMs)
    }

    if (supportLocalHostApi) {
        // The rate limit needs at least one attempt: 0 or a negative count becomes 1, while 3
        // stays 3.
        val count = if (call.retryCountOnBackendError < 1) 1 else call.retryCountOnBackendError
        chainCallToExecute = RateLimitChainCall(count, this, chainCallToExecute)
    }
    val config = config
    return VKApiManager.runChain(
        InternalErrorChainCall(
            this,
            call.url,
            TokenExponentialBackoff(
                TokenExponentialBackoff.TokenPrefStore(config.context),
                config.backoffInitialDelayMs,
                config.backoffMaxDelayMs,
            ),
            chainCallToExecute
        )
    )
}
