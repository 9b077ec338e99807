package com.vk.superapp.browser.ui

/**
 * Base for polling an order, keeping the last result and a poll count under one lock. Polling
 * stays ready until the result is available or ten attempts are used.
 */
abstract class PagingState<T : Pingable> : OrderMethod<T> {

    @JvmField
    val lock = Any()
    private val limit = 10
    @JvmField
    var count = 0
    @JvmField
    var current: T? = null

    override val isReady: Boolean
        get() = synchronized(lock) {
            val currentTmp = current
            // Ready while nothing is stored. Otherwise it is ready only if the item is unavailable
            // and count is below 10, so count 10 stops polling.
            currentTmp == null || (!currentTmp.isAvailable && count < limit)
        }

    /**
     * Reading this before current is set throws NullPointerException.
     */
    override val pingable: T
        get() = synchronized(lock) { current!! }
}
