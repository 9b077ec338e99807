/*
 * A callback that asks the presenter's authRouter to show the next screen, passing true.
 */
package com.vk.auth.verification.otp.method_selector.libverify

private class ShowNextScreen(private val presenter: LibverifyMethodSelectorPresenter) : () -> Unit {
    override fun invoke() {
        presenter.authRouter().showNextScreen(true)
    }

}
