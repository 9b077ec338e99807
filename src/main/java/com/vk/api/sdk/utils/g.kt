package com.vk.api.sdk.utils

/**
 * The lock a request waits on while the user solves a captcha, written from its callers:
 * [b] wakes every thread waiting on it once the answer is stored.
 */
object g {
    private val lock = Object()

    fun b() {
        synchronized(lock) {
            lock.notifyAll()
        }
    }
}
