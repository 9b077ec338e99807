/*
 * A no-argument callback that, when run, asks the presenter's libverifyController to dismiss.
 */
package com.vk.auth.verification.otp.method_selector.libverify

private class DismissAction(private val presenter: LibverifyMethodSelectorPresenter) : () -> Unit {
    override fun invoke() {
        presenter.libverifyController().dismiss()
    }

}
