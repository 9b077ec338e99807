package com.vk.core.extensions

/**
 * Which errors retryWithDelay tries again: every one.
 */
internal object RetryCheck : (Throwable) -> Boolean {
    override fun invoke(e: Throwable) = true
}
