/*
 * Holds the current and queued snackbar records as shared state guarded by LOCK, plus a
 * main-looper handler whose TimeoutCallback hides records on WHAT_TIMEOUT. Records keep only weak
 * references to their callbacks, so once a callback is collected its record can be neither shown
 * nor hidden. When the current callback is dismissed, the queued record is promoted and its
 * callback is told it is shown.
 */
package com.vk.core.snackbar

import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference

/**
 * Keeps track of the current and the next snackbar and hides them on timeout.
 */
object VkSnackbarManager {
    const val WHAT_TIMEOUT = 0
    val LOCK = Any()
    val HANDLER = Handler(Looper.getMainLooper(), TimeoutCallback())
    var current: VkSnackbarRecord? = null
    var next: VkSnackbarRecord? = null

    /**
     * Called when the current callback has been dismissed; shows the next one, if any.
     */
    fun onCallbackDismissed(callback: SnackbarCallback) {
        synchronized(LOCK) {
            if (isCurrent(callback)) {
                current = null
                // With nothing queued, current simply stays null.
                if (next != null) {
                    current = next
                    next = null
                    val nextCallback: SnackbarCallback? = current?.callbackRef?.get()
                    if (nextCallback != null) {
                        nextCallback.onShown()
                    } else {
                        current = null
                    }
                }
            }
        }
    }

    /**
     * Reads current without locking; onCallbackDismissed calls it while holding LOCK. Returns
     * false when there is no current record.
     */
    fun isCurrent(callback: SnackbarCallback): Boolean = current?.callbackRef?.get() == callback

    fun hideWithReason(
        record: VkSnackbarRecord?,
        reason: VkSnackbar.HideReason,
    ): Boolean {
        if (record != null) {
            val callback: SnackbarCallback? = record.callbackRef.get()
            if (callback != null) {
                // Removes pending handler messages and callbacks whose token is this callback,
                // then dismisses. Returns false when the record is null or its callback has been
                // collected.
                HANDLER.removeCallbacksAndMessages(callback)
                callback.onDismissed(reason)
                return true
            }
        }
        return false
    }

    interface SnackbarCallback {
        fun onShown()

        fun onDismissed(reason: VkSnackbar.HideReason)
    }

    class VkSnackbarRecord(
        callback: SnackbarCallback,
        val duration: Long,
    ) {
        val callbackRef: WeakReference<SnackbarCallback> = WeakReference(callback)
        var paused: Boolean = false
    }
}
