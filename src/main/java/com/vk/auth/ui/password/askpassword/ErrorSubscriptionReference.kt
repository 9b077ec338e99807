/*
 * Given an API error handler, passes it a ShowErrorMessageAction built from that handler's own
 * error and the stored presenter.
 */
package com.vk.auth.ui.password.askpassword

import errors2.ApiErrorHandler

class ErrorSubscriptionReference(val presenter: VkAskPasswordPresenter) : Function1<ApiErrorHandler, Unit> {
    public override final fun invoke(methodResultHandlerT: ApiErrorHandler) {
        methodResultHandlerT.handleError(ShowErrorMessageAction(methodResultHandlerT.error, presenter))
    }


}
