package com.vk.core.util

import android.os.Handler
import android.os.Looper

/**
 * Runs work on the main thread.
 */
object UiThreadUtils {

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun runOnUiThread(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) action() else handler.post(action)
    }
}
