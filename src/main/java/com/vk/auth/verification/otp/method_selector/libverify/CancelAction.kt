/*
 * Adapts an ApiErrorHandler into a no-argument callback that calls its showError.
 */
package com.vk.auth.verification.otp.method_selector.libverify

import errors2.ApiErrorHandler

private class CancelAction(private val action: ApiErrorHandler) : () -> Unit {
    override fun invoke() {
        action.showError()
    }

}
