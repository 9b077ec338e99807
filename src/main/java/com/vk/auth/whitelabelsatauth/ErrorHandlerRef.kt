/*
 * Routes an API error raised during white-label auth. An ApiException about a phone that is not
 * allowed opens the unavailable dialog, and every other error goes to the handler's own handling.
 * Both paths reset the presenter through ResetPresenterRef.
 */
package com.vk.auth.whitelabelsatauth

import com.vk.api.sdk.exceptions.ApiException
import com.vk.auth.passkey.showUnavailableDialog
import com.vk.auth.utils.isPhoneNotAllowed
import errors2.ApiErrorHandler

internal class ErrorHandlerRef(private val presenter: WhiteLabelAuthPresenter) :
    Function1<ApiErrorHandler, Unit> {

    override fun invoke(handler: ApiErrorHandler) {
        // a phone that is not allowed gets the passkey-unavailable dialog
        val error = handler.error
        if (error is ApiException && error.isPhoneNotAllowed()) {
            showUnavailableDialog(
                presenter.view,
                context = presenter.context,
                onCancel = ResetPresenterRef(presenter)
            )
        } else {
            // Any error other than a not-allowed phone is handled by the handler itself, and then
            // the presenter is reset.
            handler.handleError(ResetPresenterRef(presenter))
        }
    }
}
