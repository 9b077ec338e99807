/*
 * Error callback that only asks the given API error handler to show its error.
 */
package com.vk.auth.passkey

import errors2.ApiErrorHandler

internal object CommonErrorHandler : (ApiErrorHandler) -> Unit {

    override fun invoke(commonError: ApiErrorHandler) {
        commonError.showError()
    }
}
