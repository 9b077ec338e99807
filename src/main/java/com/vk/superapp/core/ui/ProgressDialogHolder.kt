/*
 * Owns one progress dialog. The factory runs through a main-looper handler at construction. Later
 * calls hide the dialog after a delay, tie a disposable to its cancellation, or dismiss it, and
 * each method reaches the dialog through that same handler.
 */
package com.vk.superapp.core.ui

import android.os.Handler
import android.os.Looper
import com.vk.superapp.core.utils.ThreadUtils
import com.vk.superapp.core.utils.WebLogger
import io.reactivex.rxjava3.disposables.Disposable

internal class ProgressDialogHolder(dialogFactory: () -> Dismissible) {

    private val handler = Handler(Looper.getMainLooper())
    private var dialog: Dismissible? = null

    init {
        ThreadUtils.runOnUiThread(handler) {
            dialog = dialogFactory.invoke()
        }
    }

    fun dismissDelayed(delay: Long) {
        try {
            ThreadUtils.postDelayedOn(
                {
                    dialog?.hideImmediately()
                },
                delay,
                handler,
            )
        } catch (e: Exception) {
            WebLogger.logThrowable(e)
        }
    }

    fun attachDisposable(disposable: Disposable) {
        ThreadUtils.runOnUiThread(handler) {
            dialog?.setOnDismissListener { disposable.dispose() }
        }
    }

    fun dismiss() {
        try {
            // Clearing every pending callback first cancels any delayed hide before the dismiss is
            // posted.
            handler.removeCallbacksAndMessages(null)
            handler.post { dialog?.dismiss() }
        } catch (e: Exception) {
            WebLogger.logThrowable(e)
        }
    }
}
