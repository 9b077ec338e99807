/*
 * Handles a common API error for the fast-login presenter in two steps. It first records one
 * registration funnel event, then hands the handler an action that decides how the error is shown.
 */
package com.vk.auth.ui.fastlogin

import com.vk.api.sdk.exceptions.ApiException
import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.stat.sak.scheme.SchemeStatSak.TypeRegistrationItem
import errors2.ApiErrorHandler
import java.io.IOException

class CommonErrorCallback(
    private val presenter: VkFastLoginPresenter,
) : (ApiErrorHandler) -> Unit {
    override fun invoke(commonError: ApiErrorHandler) {
        val error = commonError.error
        val apiException = error as? ApiException
        // A non-ApiException gives a null code here, so it falls to the else branch and tracks the
        // not-found event, as any code other than 5400 does.
        if (apiException?.code == 5400) {
            RegistrationFunnelsTracker.trackEvent(
                TypeRegistrationItem.EventType.EMAIL_REG_DENIED
            )
        } else {
            RegistrationFunnelsTracker.trackEvent(
                TypeRegistrationItem.EventType.REGISTRATION_EMAIL_NOT_FOUND
            )
        }
        // An IOException or code -1 gets the resource-message action; every other error gets the
        // hint action.
        if (error is IOException || apiException?.code == -1) {
            commonError.handleError(ShowResourceMessageAction(presenter))
        } else {
            commonError.handleError(ShowHintAction(presenter))
        }
    }
}
