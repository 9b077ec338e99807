/*
 * Given an API error handler, passes it a ShowErrorMessageAction made from that handler's error
 * and the stored presenter.
 */
package com.vk.auth.ui.password.askpassword

import errors2.ApiErrorHandler

class PresenterErrorHandlerReference(val presenter: VkAskPasswordPresenter) : Function1<ApiErrorHandler, Unit> {
    override fun invoke(methodResultHandler: ApiErrorHandler) {
        methodResultHandler.handleError(ShowErrorMessageAction(methodResultHandler.error, presenter))
    }

}
