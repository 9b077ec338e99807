package com.vk.auth.existingprofile

import android.view.View
import authstate.AuthState
import com.vk.auth.main.JalsaVelSource

internal class ExistingProfileLoginClickListener(private val fragment: ExistingProfileBaseFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val presenter = fragment.presenter as ExistingProfilePresenter

        val sid = presenter.getSignUpData().sid
        // A blank login with phone login allowed authenticates by phone with the initial login.
        // Otherwise both logins go to login auth.
        val (authInfo, authSource) = if (presenter.login.isBlank() && presenter.canUsePhoneLogin) {
            AuthState.byPhone(
                sid,
                presenter.initialLogin,
                true,
                false,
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
            presenter.getSignUpData().authMetaInfo.copy(
                authSource = authSource,
            ),
            ExistingProfilePresenter.ShowErrorHandler(presenter)
        )
    }
}
