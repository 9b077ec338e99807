package com.vk.auth.passkey

import errors2.ApiErrorHandler as CommonApiError

/**
 * Handles phone validation errors by showing them, without changing the dialog.
 */
internal object CommonErrorHandler : (CommonApiError) -> Unit {

    override fun invoke(commonError: CommonApiError) {
        commonError.showError()
    }
}
