/*
 * Wraps an android.app.ProgressDialog behind Dismissible. The constructor sets the message from a
 * string resource and whether back can cancel the dialog, while touches outside never cancel it.
 * Calls into the platform dialog are sent to the main thread through ThreadUtils, and exceptions
 * raised there are logged rather than rethrown.
 */
package com.vk.superapp.core.ui

import android.app.ProgressDialog
import android.content.Context
import android.util.Log
import androidx.annotation.StringRes
import com.vk.superapp.core.utils.ThreadUtils

/**
 * @param context будет использоваться android.app.ProgressDialog
 */
public class VkAndroidDialog(
    context: Context,
    @StringRes messageId: Int = R.string.please_wait,
    cancelable: Boolean = true
) : Dismissible {

    private val dialog: ProgressDialog? = ProgressDialog(context)

    init {
        dialog?.setMessage(context.getString(messageId))
        dialog?.setCancelable(cancelable)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun setOnDismissListener(listener: (Dismissible) -> Unit) {
        // Only cancellation reaches the listener, wrapped so that it receives this wrapper rather
        // than the platform dialog, and a later call replaces the earlier listener.
        dialog?.setOnCancelListener(DialogCancelListener(listener = listener, this))
    }

    override fun hideImmediately() {
        dialog?.let {
            ThreadUtils.runOnMainThread(
                runnable = {
                    try {
                        it.show()
                    } catch (e: java.lang.Exception) {
                        Log.e(VkAndroidDialog.Companion::class.java.canonicalName, e.message ?: "")
                    }
                }
            )
        }
    }

    override fun dismiss() {
        dialog?.let {
            ThreadUtils.runOnMainThread(
                runnable = {
                    try {
                        it.dismiss()
                    } catch (e: java.lang.Exception) {
                        // A null exception message is logged as an empty string, with the
                        // companion's canonical class name as the tag.
                        Log.e(VkAndroidDialog.Companion::class.java.canonicalName, e.message ?: "")
                    }
                }
            )
        }
    }

    public companion object
}
