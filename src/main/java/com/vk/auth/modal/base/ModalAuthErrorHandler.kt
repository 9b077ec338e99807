package com.vk.auth.modal.base

import android.content.Context
import androidx.annotation.StringRes
import com.vk.auth.R
import com.vk.core.dialogs.alert.base.VkBaseAlertDialog

/**
 * What the modal sign-in sheet shows when its confirmation fails, one kind per API error the
 * presenter tells apart (no network, flood control, a session to refresh, an unsafe sign-in, any
 * other): an alert with [message], "try again" running [onRetry] and "cancel" running [onCancel].
 * The presenter hands it to the common error's custom handling and gives every kind the same
 * arguments.
 */
internal sealed class ModalAuthErrorHandler(
    private val context: Context,
    private val onRetry: () -> Unit,
    private val onCancel: () -> Unit,
    @StringRes private val message: Int
) : () -> Unit {

    override fun invoke() {
        VkBaseAlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(R.string.vk_try_again) { _, _ -> onRetry() }
            .setNegativeButton(R.string.vk_auth_cancel) { _, _ -> onCancel() }
            .setCancelable(false)
            .show()
    }

    class Network(context: Context, onRetry: () -> Unit, onCancel: () -> Unit, @StringRes message: Int) :
        ModalAuthErrorHandler(context, onRetry, onCancel, message)

    class FloodControl(context: Context, onRetry: () -> Unit, onCancel: () -> Unit, @StringRes message: Int) :
        ModalAuthErrorHandler(context, onRetry, onCancel, message)

    class Refresh(context: Context, onRetry: () -> Unit, onCancel: () -> Unit, @StringRes message: Int) :
        ModalAuthErrorHandler(context, onRetry, onCancel, message)

    class UnsafeAuth(context: Context, onRetry: () -> Unit, onCancel: () -> Unit, @StringRes message: Int) :
        ModalAuthErrorHandler(context, onRetry, onCancel, message)

    class Unknown(context: Context, onRetry: () -> Unit, onCancel: () -> Unit, @StringRes message: Int) :
        ModalAuthErrorHandler(context, onRetry, onCancel, message)
}
