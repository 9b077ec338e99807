/*
 * Caches the result of a suspend initializer. The first successful call computes it and later
 * calls return the same value.
 */
package app.support

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Suspending lazy that supports suspending initialization.
 */
class SuspendingLazy<out T>(private val initializer: suspend () -> T) {
    private val mutex = Mutex()
    private var cachedValue: T? = null
    /**
     * This flag, not a null check, marks completion, so a null result is cached too.
     */
    private var isInitialized = false

    /**
     * The mutex is held while the initializer runs, so concurrent callers wait instead of
     * initializing twice. If the initializer throws, the flag stays false and the next call tries
     * again.
     */
    suspend fun getValue(): T = mutex.withLock {
        if (!isInitialized) {
            cachedValue = initializer()
            isInitialized = true
        }
        cachedValue as T
    }
}
