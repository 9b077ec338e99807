/*
 * Handles errors from service activation by telling the presenter's listener either that the
 * account was already activated or that activation failed.
 */
package com.vk.auth.oauth

import com.vk.api.sdk.exceptions.ApiException
import com.vk.auth.utils.VkErrorMapper
import com.vk.superapp.core.utils.VKCLogger
import errors2.ApiErrorHandler

internal class OnActivationErrorAction(
    private val presenter: VkOAuthServicePresenter
) : (ApiErrorHandler) -> Unit {

    /**
     * Calling the object as a function goes straight to onActivationError, so both entry points
     * behave the same.
     */
    override fun invoke(commonError: ApiErrorHandler) {
        onActivationError(commonError)
    }

    fun onActivationError(commonError: ApiErrorHandler) {
        val throwable = commonError.error
        // Every error is logged, including the already-linked case that is never shown to the
        // user.
        VKCLogger.logThrowable(throwable)
        // A throwable that is not an ApiException gives null here, so it always takes the generic
        // error branch.
        val apiException = (throwable as? ApiException)
        val errorMessage = apiException?.errorMsg
        when {
            // Code 8 with this message means the account is already linked to the service
            apiException != null && apiException.code == 8 && errorMessage != null && errorMessage.contains("user already linked with service") -> {
                val activityDelegate = presenter.listener
                activityDelegate.onAlreadyActivated()
            }
            else -> {
                // The error is shown to the user before the listener is told about the failure.
                VkErrorMapper.showError(presenter.context, throwable, false)
                val activityDelegate = presenter.listener
                activityDelegate.onError()
            }
        }
    }

}
