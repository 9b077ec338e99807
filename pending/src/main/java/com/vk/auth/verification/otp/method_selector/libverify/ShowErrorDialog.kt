/*
 * Shows the vk_auth_phone_change_error string with closeScreen set to true, and does nothing when
 * no view is attached.
 */
package com.vk.auth.verification.otp.method_selector.libverify

import com.vk.auth.R

private class ShowErrorDialog(private val presenter: LibverifyMethodSelectorPresenter) : () -> Unit {
    override fun invoke() {
        presenter.view?.let { it.showErrorMessage(presenter.getString(R.string.vk_auth_phone_change_error), closeScreen = true) }
    }

}
