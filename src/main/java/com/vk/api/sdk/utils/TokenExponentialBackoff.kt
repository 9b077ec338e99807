package com.vk.api.sdk.utils

import android.content.Context

/**
 * Exponential backoff per key (a host's URL): each failure doubles the key's pause, from
 * [initialDelayMs] up to [maxDelayMs]; a success clears it. Pauses are kept in [store], so they
 * outlive the process.
 */
class TokenExponentialBackoff(
    private val store: TokenPrefStore,
    private val initialDelayMs: Long,
    private val maxDelayMs: Long,
) {

    /** Time in ms before [key] may be called again; 0 when it may be called now. */
    fun remainingMs(key: String): Long =
        (store.until(key) - System.currentTimeMillis()).coerceIn(0, maxDelayMs)

    fun onError(key: String) {
        val delay = (store.delay(key) * 2).coerceIn(initialDelayMs, maxDelayMs)
        store.put(key, delay, System.currentTimeMillis() + delay)
    }

    fun reset(key: String) = store.remove(key)

    /** The pauses, in the app's preferences. */
    class TokenPrefStore(context: Context) {
        private val prefs = context.getSharedPreferences("vk_api_backoff", Context.MODE_PRIVATE)

        fun delay(key: String): Long = prefs.getLong("$key#delay", 0)

        fun until(key: String): Long = prefs.getLong("$key#until", 0)

        fun put(key: String, delay: Long, until: Long) {
            prefs.edit().putLong("$key#delay", delay).putLong("$key#until", until).apply()
        }

        fun remove(key: String) {
            prefs.edit().remove("$key#delay").remove("$key#until").apply()
        }
    }
}
