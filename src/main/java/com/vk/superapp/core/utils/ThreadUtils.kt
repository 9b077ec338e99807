/*
 * Routes callbacks to the main thread through one main-looper Handler, created lazily on first
 * use. runOnUiThread runs the callback at once when the caller is already on the main thread, and
 * otherwise posts it. postDelayedOn always posts, even from the main thread.
 */
package com.vk.superapp.core.utils

import android.os.Handler
import android.os.Looper

object ThreadUtils {

    private val mainHandler: Lazy<Handler> = lazy(MainHandlerProvider())

    fun runOnMainThread(runnable: () -> Unit) {
        runOnUiThread(mainHandler.value, runnable)
    }

    fun runOnUiThread(runnable: () -> Unit) = runOnMainThread(runnable)

    fun runDelayed(delayMillis: Long, runnable: () -> Unit) {
        postDelayedOn(runnable, delayMillis, mainHandler.value)
    }

    fun runOnUiThread(uiHandler: Handler, runnable: () -> Unit) {
        // When the caller is on the main thread, the callback finishes before this method returns.
        // A post from another thread runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable()
        } else {
            uiHandler.postDelayed({ runnable() }, 0)
        }
    }

    fun postDelayedOn(runnable: () -> Unit, delayMillis: Long, uiHandler: Handler) {
        // A delay of zero or below falls back to a plain post, so it runs at the next turn of the
        // looper.
        if (delayMillis > 0) {
            uiHandler.postDelayed({ runnable() }, delayMillis)
        } else {
            uiHandler.post { runnable() }
        }
    }
}
