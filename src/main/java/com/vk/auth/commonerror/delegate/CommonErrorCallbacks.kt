package com.vk.auth.commonerror.delegate

import android.content.Context
import com.vk.api.sdk.exceptions.ApiErrorViewType
import com.vk.core.dialogs.alert.base.VkBaseAlertDialog
import games.my.cloud.R

/**
 * What a screen does once a request's error was shown in a dialog: try the request again, give it
 * up (the dialog's cancel button), or the dialog closed by back or a tap outside.
 */
class CommonErrorCallbacks(
    val onRetry: (() -> Unit)? = null,
    val onCancel: (() -> Unit)? = null,
    val onDismiss: (() -> Unit)? = null,
) {

    /**
     * Shows alerts and over-the-screen errors in [context] as a dialog whose buttons run these
     * callbacks ("try again" only where there is a retry); an error under the input stays the
     * screen's own.
     */
    fun toErrorDelegate(context: Context) = ErrorDelegate { _, text, viewType ->
        if (viewType == ApiErrorViewType.INPUT) return@ErrorDelegate false
        val builder = VkBaseAlertDialog.Builder(context).setMessage(text)
        val retry = onRetry
        if (retry != null) {
            builder.setPositiveButton(R.string.vk_error_view_retry) { _, _ -> retry() }
            builder.setNegativeButton(R.string.vk_cancel) { _, _ -> onCancel?.invoke() }
        } else {
            builder.setPositiveButton(android.R.string.ok) { _, _ -> onCancel?.invoke() }
        }
        builder.setOnCancelListener { onDismiss?.invoke() }
        builder.show()
        true
    }
}
