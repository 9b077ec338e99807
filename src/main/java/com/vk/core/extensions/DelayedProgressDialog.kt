package com.vk.core.extensions

import android.app.Activity
import android.app.ProgressDialog
import android.os.Handler
import android.os.Looper
import androidx.annotation.StringRes
import com.vk.log.L

/**
 * Helper class to encapsulate the delayed showing logic for a [ProgressDialog].
 * Some context like [Activity] and [Handler] must be a actual when you call a method [show].
 *
 * @property messageId string resource id for a dialog message
 * @property cancelable indicates whether the dialog is cancelable or not
 * @property canceledOnTouchOutside sets whether this dialog is canceled when touched outside the window's bounds
 */
class DelayedProgressDialog(
    activity: Activity,
    private val handler: Handler,
    @StringRes messageId: Int,
    cancelable: Boolean = false,
    canceledOnTouchOutside: Boolean = false
) {
    /**
     * Stays null until the creation posted in init has run on the handler's thread.
     */
    var dialog: ProgressDialog? = null

    init {
        // Creation is posted rather than done here, so dialog is null right after construction.
        handler.post(
            ShowProgressDialogRunnable(activity, messageId, cancelable, canceledOnTouchOutside, this)
        )
    }

    /**
     * Dismiss the dialog.
     * If the dialog is displayed, it is closed.
     * If not, a task is added to cancel the dialog's showing from the queue of a [handler].
     */
    fun dismiss() {
        try {
            // Removes every pending callback and message on this handler, including a creation or
            // delayed show not yet run.
            handler.removeCallbacksAndMessages(null)
            // Posted so it runs on the handler's thread, where dialog is assigned.
            handler.post { dialog?.dismiss() }
        } catch (ingored: Throwable) {
        }
    }

    /**
     * Cancel a subscription when the dialog is canceled (cancel by a user).
     *
     * @param disposable A subscription for cancel
     */
    fun setDisposeOnCancel(disposable: io.reactivex.rxjava3.disposables.Disposable) {
        // On the main thread with a dialog already created, the listener is set at once; otherwise
        // it waits in the queue behind creation.
        if (Looper.myLooper() == Looper.getMainLooper() && dialog != null) {
            dialog?.setOnCancelListener(DisposeOnCancelListener(disposable))
        } else {
            handler.post { dialog?.setOnCancelListener(DisposeOnCancelListener(disposable)) }
        }
    }

    /**
     * The dialog show method.
     * It is called immediately, skipping the delay counter, if the dialog is already created and an [activity]'s state allows it.
     */
    fun show() {
        // Nothing to show until the posted creation has run.
        if (dialog == null) {
            return
        }
        val activity = dialog?.context?.getActivity()
        // Showing for a finishing or destroyed activity is skipped, as its window can no longer
        // host a dialog.
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            return
        }
        try {
            // A RuntimeException from show is logged and not rethrown.
            dialog?.show()
        } catch (e: RuntimeException) {
            L.error(e)
        }
    }

    /**
     * The dialog show method.
     * A call is performed according to the timer using the [handler].
     *
     * @param delay Delay before showing the dialog, in milliseconds
     */
    fun showDelayed(delay: Long) {
        try {
            // A zero or negative delay posts at once, still queued after the creation posted in
            // init.
            if (delay > 0) {
                handler.postDelayed({ show() }, delay)
            } else {
                handler.post { show() }
            }
        } catch (ingored: Throwable) {
        }
    }
}
