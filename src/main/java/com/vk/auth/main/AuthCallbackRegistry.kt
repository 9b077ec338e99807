package com.vk.auth.main

import account.AuthAccount
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The listeners that hear how sign-in flows end. The host registers its own; screens add one for
 * a single flow and remove it when it reports.
 */
object AuthCallbackRegistry {

    private val callbacks = CopyOnWriteArraySet<AuthCallback>()

    @JvmStatic
    fun add(callback: AuthCallback) {
        callbacks.add(callback)
    }

    @JvmStatic
    fun remove(callback: AuthCallback) {
        callbacks.remove(callback)
    }

    @JvmStatic
    fun register(callback: AuthCallback) = add(callback)

    fun addAuthCallback(callback: AuthCallback) = add(callback)

    fun removeAuthCallback(callback: AuthCallback) = remove(callback)

    @JvmStatic
    fun unregister(callback: AuthCallback) = remove(callback)

    /** Iterates over a snapshot, so a callback may remove itself while it is notified. */
    @JvmStatic
    fun forEachCallback(action: (AuthCallback) -> Unit) = callbacks.forEach(action)

    /** Tells each callback the sign-in finished with [authResult]. */
    @JvmStatic
    fun notifyAuthResult(authResult: AuthAccount) = forEachCallback { it.onAccountSelected(authResult) }

    /** Hands each registered [AuthResultListener] to [action]. */
    @JvmStatic
    fun dispatch(action: (AuthResultListener) -> Unit) = callbacks.forEach { if (it is AuthResultListener) action(it) }
}
