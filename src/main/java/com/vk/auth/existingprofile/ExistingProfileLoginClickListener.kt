/*
 * Starts sign-in when the login button is tapped. It signs in by phone when the typed login is
 * blank and phone login is allowed, and by login otherwise. The matching source tag goes into a
 * copy of the user info override, and errors go to the screen's showError.
 */
package com.vk.auth.existingprofile

import android.view.View
import authstate.AuthState
import com.vk.auth.main.JalsaVelSource

internal class ExistingProfileLoginClickListener(private val fragment: ExistingProfileBaseFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val presenter = fragment.presenter as ExistingProfilePresenter

        val sid = presenter.signUpDataHolder.sid
        // Phone sign-in needs a non-null sid, so a missing one becomes an empty string; the login
        // path passes sid as it is.
        val (authInfo, authSource) = if (presenter.login.isBlank() && presenter.canUsePhoneLogin) {
            AuthState.byPhone(
                sid.orEmpty(),
                presenter.initialLogin,
                true,
            ) to JalsaVelSource.BY_PHONE
        } else {
            AuthState.byLogin(
                presenter.initialLogin,
                presenter.login,
                sid,
                true,
            ) to JalsaVelSource.BY_LOGIN
        }

        presenter.startAuth(
            authInfo,
            presenter.BasePasswordPresenterAuthObserver(),
            presenter.signUpDataHolder.userInfoOverride.copy(
                jalsaVelSource = authSource,
            ),
            ExistingProfilePresenter.ShowErrorHandler(presenter)
        )
    }
}
