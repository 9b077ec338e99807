/*
 * A callback that receives an ApiErrorHandler. It is built with the presenter and a
 * LibverifyMethodSelectorPresenter.StubHolder.
 */
package com.vk.auth.verification.otp.method_selector.libverify

import errors2.ApiErrorHandler

private class ErrorHandler(private val presenter: LibverifyMethodSelectorPresenter, private val callback: LibverifyMethodSelectorPresenter.StubHolder ) : (ApiErrorHandler) -> Unit {
    override fun invoke(it: ApiErrorHandler) {
        throw NullPointerException()
    }

}
