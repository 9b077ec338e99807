package com.vk.core.util

import android.os.SystemClock

/**
 * Lets one action through and holds the next ones back for [timeoutMillis].
 */
class TimeoutLock(private val timeoutMillis: Long = 400L) {
    private var lockedUntil = 0L

    /**
     * True (and the lock taken) when the previous taking has timed out.
     */
    @Synchronized
    fun tryLock(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (now < lockedUntil) return false
        lockedUntil = now + timeoutMillis
        return true
    }
}
