package com.vk.api.sdk.utils

/**
 * The lock a request waits on while the user solves a captcha:
 * [a] opens the captcha and waits, [b] wakes every thread waiting on it once the answer is stored.
 */
object g {
    private val lock = Object()

    /** Runs [show], which opens the captcha, and waits until [b] is called. */
    fun a(show: () -> Unit) = synchronized(lock) {
        show()
        lock.wait()
    }

    fun b() {
        synchronized(lock) {
            lock.notifyAll()
        }
    }
}
