/*
 * Turns a failed login attempt into one UI reaction, chosen by the first test the error matches,
 * and records funnel events for the not-found and banned cases.
 */
package com.vk.auth.init.login

import com.vk.api.sdk.exceptions.ApiException
import com.vk.auth.R
import com.vk.auth.base.CommonErrorAuthView
import com.vk.auth.passkey.showUnavailableDialog
import com.vk.auth.utils.isPhoneNotAllowed
import com.vk.auth.utils.isUserBanned
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.stat.sak.scheme.SchemeStatSak.TypeRegistrationItem

/**
 * Maps a login error to one UI reaction; a view that is neither LoginView nor CommonErrorAuthView gets
 * nothing shown.
 */
internal class EnterLoginErrorAction(
    private val error: Throwable,
    private val presenter: EnterLoginPresenter
) : Function0<Unit> {
    override fun invoke() {
        // Code 104 is tested before the ban and phone checks, so an ApiException with that code
        // never reaches them.
        if (error is ApiException && error.code == 104) {
            RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.USER_NOT_FOUND)
            (presenter.view as? LoginView)?.showUserNotFound()
        } else if (error is ApiException && error.isUserBanned()) {
            RegistrationFunnel.trackNoAvailableFactorsAlert()
            (presenter.view as? LoginView)?.showNoAvailableFactors()
        } else if (error is ApiException && error.isPhoneNotAllowed()) {
            // Unlike the other branches, this passes the view without a cast, together with the
            // presenter's context.
            showUnavailableDialog(presenter.view, presenter.context, null)
        } else if (error is ApiException) {
            (presenter.view as? CommonErrorAuthView)?.showErrorDialog(error.errorMsg, null, null)
        } else {
            (presenter.view as? CommonErrorAuthView)?.showErrorDialog(presenter.getString(R.string.vk_auth_error), null, null)
        }
    }
}
