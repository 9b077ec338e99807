/*
 * Holds one entered code and, when invoked, passes it to the presenter's codeSubmitter.
 */
package com.vk.auth.verification.otp.method_selector.libverify

private class CodeSubmitAction(private val presenter: LibverifyMethodSelectorPresenter, private val code: String) : () -> Unit {
    override fun invoke() {
        presenter.codeSubmitter.submit(code)
    }

}
