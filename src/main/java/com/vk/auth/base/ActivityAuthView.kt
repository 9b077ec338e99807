/*
 * Implements the auth view contract on top of a plain Activity. Messages become toasts, and
 * dialogs are built with VkBaseAlertDialog. Submit state is shown through a progress dialog that
 * the router bridge creates. showErrorDialog goes through showDialog with localized title and OK
 * texts. The progress dialog is created on the first setSubmitEnabled call and kept in dismissible
 * for every later call.
 */
package com.vk.auth.base

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import bridges.SuperappBridges
import com.vk.auth.commonerror.delegate.CommonErrorDelegateBuilder
import com.vk.auth.commonerror.delegate.DefaultCommonApiErrorViewDelegate
import com.vk.auth.utils.VkErrorMapper.VkError
import com.vk.core.dialogs.alert.base.VkBaseAlertDialog
import com.vk.superapp.browser.ui.router.StackSuperrappUiRouter
import com.vk.superapp.core.ui.DelayedDismissible
import games.my.cloud.R

open class ActivityAuthView(@JvmField val activity: Activity) : CommonErrorAuthView {

    /**
     * Null until the first setSubmitEnabled call, then reused, so one progress dialog serves this
     * view.
     */
    @JvmField
    var dismissible: DelayedDismissible? = null

    /**
     * Each call builds a new delegate bound to this activity.
     */
    final override fun getCommonApiErrorViewDelegate(): DefaultCommonApiErrorViewDelegate {
        return DefaultCommonApiErrorViewDelegate(activity, CommonErrorDelegateBuilder())
    }

    /**
     * Loading state is ignored here; progress shows only through setSubmitEnabled.
     */
    final override fun setLoading(z: Boolean) {
    }

    final override fun showMessage(message: String) {
        // Duration 1 is Toast.LENGTH_LONG.
        Toast.makeText(activity, message, 1).show()
    }

    final override fun showDialog(
        title: String,
        message: String,
        positiveText: String,
        positiveAction: Function0<Unit>?,
        negativeText: String?,
        negativeAction: Function0<Unit>?,
        cancelable: Boolean,
        cancelAction: Function0<Unit>?,
        dismissAction: Function0<Unit>?
    ) {
        // Despite its name, positiveButton holds the whole builder. The cancel and dismiss
        // listeners are attached even when their actions are null.
        val positiveButton: AlertDialog.Builder = VkBaseAlertDialog.Builder(activity).setCancelable(cancelable)
            .setTitle(title).setMessage(message)
            .setPositiveButton(positiveText, DialogClickHandler(0, positiveAction))
            .setOnCancelListener(CancelDialogListener(cancelAction))
            .setOnDismissListener(DismissDialogListener(dismissAction))
        // With a null negativeText the dialog has only the positive button, and negativeAction
        // goes unused.
        if (negativeText != null) {
            positiveButton.setNegativeButton(negativeText, NegativeClickHandler(negativeAction))
        }
        positiveButton.show()
    }

    final override fun showErrorDialog(message: String, function0: Function0<Unit>?, function02: Function0<Unit>?) {
        val context: Context = this.activity
        val string = context.getString(R.string.vk_error_dialog_title)
        val string2 = context.getString(R.string.vk_error_dialog_ok)
        // The first callback becomes the positive action and the second the cancel action; there
        // is no negative button, and the dialog is always cancelable.
        showDialog(string, message, string2, function0, null, null, true, function02)
    }

    final override fun showAuthError(vkError: VkError) {
        // Delegates to the CommonErrorAuthView implementation; final, so subclasses cannot change it.
        super.showAuthError(vkError)
    }

    final override fun setSubmitEnabled(z: Boolean) {
        // The router bridge is cast to StackSuperrappUiRouter, so any other router type throws
        // here; the progress dialog is wrapped together with 150L.
        if (this.dismissible == null) {
            this.dismissible = DelayedDismissible(
                (SuperappBridges.getUiRouterBridge() as StackSuperrappUiRouter<*>).createProgress(activity, true),
                150L
            )
        }
        // false shows the progress dialog at once (hideImmediately is its show); true dismisses
        // it through the DelayedDismissible.
        if (z) {
            val delayedDismissible = this.dismissible
            if (delayedDismissible != null) {
                delayedDismissible.dismiss()
            }
        } else {
            val delayedDismissible2 = this.dismissible
            if (delayedDismissible2 != null) {
                delayedDismissible2.hideImmediately()
            }
        }
    }
}
