/*
 * Fetches a new anonymous token and saves it to the configured storage. Callers sharing the
 * manager's oneActionAtTime lock run at most one fetch at a time. A caller that finds the lock
 * taken waits for the running fetch and then returns without fetching again.
 */
package com.vk.api.external.anonymous

import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.exceptions.ApiException
import java.util.concurrent.locks.ReentrantLock

internal class AnonymousTokenRefresher(private val manager: VKApiManager) {

    fun refreshIfTokenEmpty() {
        // Fetches only when an anonymous token storage exists and holds no token.
        if (manager.config.anonymousTokenStorage.value != null && manager.config.anonymousTokenStorage.value?.getToken().isNullOrEmpty()) {
            fetchToken()
        }
    }

    fun fetchToken(
        useAccessToken: Boolean = false,
        lastError: ApiException? = null
    ) {
        class FetchTokenTask : () -> Unit {
            override fun invoke() {
                val tokenRequest = AnonymousTokenRequest(
                    useAccessToken,
                    manager,
                    lastError
                )
                val config = manager.config
                try {
                    val newToken = tokenRequest.execute(manager)
                    // An empty token is not saved; it becomes an error only when a lastError was
                    // passed in, and that error is rethrown.
                    if (newToken.isEmpty()) {
                        if (lastError != null) throw lastError
                    } else {
                        config.anonymousTokenStorage.value?.saveToken(newToken)
                        config.anonymousTokenStorage.value?.onTokenUpdated()
                    }
                } catch (e: Exception) {
                    // The new failure is swallowed; only the caller-supplied lastError, if any,
                    // propagates.
                    if (lastError != null) throw lastError
                }
            }
        }

        val task: () -> Unit = FetchTokenTask()
        val oneActionAtTimeHolder = manager.oneActionAtTime
        val lock = oneActionAtTimeHolder.lock as ReentrantLock
        // If a fetch is already running, only wait for it to finish instead of fetching again
        try {
            if (lock.tryLock()) {
                task()
            } else {
                // Blocks until the running fetch releases; the finally then releases this hold, so
                // every path unlocks exactly once.
                lock.lock()
            }
        } finally {
            lock.unlock()
        }
    }

}
