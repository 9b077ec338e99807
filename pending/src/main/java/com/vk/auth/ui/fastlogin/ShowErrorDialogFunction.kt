/*
 * Function reference bound to the presenter. Given credentials, it shows a cancelable alert about
 * a failed account switch. The positive button retries the selection with those credentials
 * through CredentialSelectionAction. The negative button and cancelling both run
 * CredentialSelectionClosedAction. Any exception while building or showing the dialog is logged
 * and swallowed.
 */
package com.vk.auth.ui.fastlogin

import auth.model.VkAuthCredentials
import com.vk.auth.init.loginpass.ConfirmClickListener
import com.vk.auth.init.loginpass.DenyCancelListener
import com.vk.auth.init.loginpass.DenyClickListener
import com.vk.core.dialogs.alert.base.VkBaseAlertDialog
import com.vk.superapp.core.utils.VKCLogger
import kotlin.jvm.internal.FunctionReferenceImpl

class ShowErrorDialogFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (VkAuthCredentials) -> Unit {

    override fun invoke(credentials: VkAuthCredentials) {
        // The receiver must be the presenter. Any other receiver throws ClassCastException before
        // the try block is reached.
        val target = receiver as VkFastLoginPresenter
        try {
            VkBaseAlertDialog.Builder(target.context)
                .setMessage(R.string.vk_auth_smart_lock_selector_switch_account_error)
                .setPositiveButton(R.string.vk_auth_vk_connect, ConfirmClickListener(CredentialSelectionAction(target, credentials)))
                .setNegativeButton(R.string.vk_auth_cancel, DenyClickListener(CredentialSelectionClosedAction))
                .setOnCancelListener(DenyCancelListener(CredentialSelectionClosedAction))
                .setCancelable(true)
                .create()
                .show()
        } catch (t: Throwable) {
            VKCLogger.logThrowable(t)
        }
    }
}
