/*
 * Full-screen variant of the access check, which runs the presenter without a phone mask or factor
 * request. It closes its activity when access is granted, when an access-denied dialog is
 * dismissed, or when the user goes back.
 */
package com.vk.auth.verification.checkaccess

import android.os.Bundle
import com.vk.auth.commonerror.delegate.CommonErrorDismissListener
import com.vk.auth.main.AuthCallbackRegistry
import com.vk.auth.verification.base.BaseCheckFragment
import com.vk.core.dialogs.alert.base.VkBaseAlertDialog
import games.my.cloud.R

internal class SmsCheckAccessFragment : BaseCheckFragment<CheckAccessScreen>(), CheckAccessView {

    override fun createPresenter(savedInstanceState: Bundle?): CheckAccessScreen =
        SmsCheckAccessPresenter(codeState, savedInstanceState, validationSid, presenterInfo, null, false)

    override fun attachPresenterView() {
        (presenter as CheckAccessScreen).attachView(this)
    }

    override fun showAccessDenied(errorText: String?) {
        val context = context ?: return
        VkBaseAlertDialog.Builder(context)
            .setTitle(R.string.vk_auth_superapp_access_denied_title)
            .setMessage(errorText)
            .setPositiveButton(R.string.vk_default_dialog_ok, CommonErrorDismissListener())
            .setOnDismissListener(SmsCheckAccessDismissListener(this))
            .show()
    }

    override fun onAccessGranted() {
        // Set before finishing so that onDestroyView can tell a granted check apart from any other
        // exit.
        accessGranted = true
        activity?.finish()
    }

    override fun onBackClick() {
        activity?.finish()
    }

    override fun onDestroyView() {
        // Only exits without a granted check dispatch IgnoreResultCallback. A granted check has
        // already dispatched ForwardResponseAction from the presenter.
        if (!accessGranted) {
            AuthCallbackRegistry.dispatch(IgnoreResultCallback)
        }
        super.onDestroyView()
    }

    private var accessGranted: Boolean = false
}
