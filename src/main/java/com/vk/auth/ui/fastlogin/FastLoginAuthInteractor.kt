package com.vk.auth.ui.fastlogin

import authflow.AuthFlow
import com.vk.auth.PhoneValidationHelper
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthMetaInfo
import com.vk.auth.screendata.AuthData
import com.vk.auth.verification.base.stats.JalsaVelStatValue
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Signs in from the fast-login screen, written from its caller (CountriesLoadedFunction): the phone
 * is checked with the social API (auth.validatePhone) while the screen shows progress, the
 * validation's sid is kept, and the sign-in host, where one runs, goes on to the code check of that
 * phone. A failure is shown on the screen.
 */
class FastLoginAuthInteractor(private val presenter: VkFastLoginPresenter) {

    fun authenticate(data: AuthData, metaInfo: AuthMetaInfo, hasMetaInfo: Boolean, flow: AuthFlow): Disposable =
        PhoneValidationHelper.validatePhone(
            PhoneValidationHelper.Params(data.sid, data.login, withPhoneInput = true, withPhoneLogin = false, passkeyAvailable = false),
            PhoneValidationHelper.MetaInfo { presenter.sid = it.sid }
        )
            .doOnSubscribe { ShowProgressHandler(presenter).invoke(it) }
            .doFinally(HideProgressRunnable(presenter))
            .subscribe({ result ->
                presenter.pendingAuth = data
                AuthLibBridge.signUpStrategy?.let {
                    PhoneValidationHelper.startAuth(it, PhoneValidationHelper.Scenario(null, data.login, result), JalsaVelStatValue(false))
                }
            }, { ShowAuthErrorAction(presenter, it).invoke() })
}
