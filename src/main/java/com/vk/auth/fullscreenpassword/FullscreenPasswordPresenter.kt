/*
 * Runs the fullscreen password screen: it keeps the typed password, submits a login-and-password
 * auth request, and offers restore and phone-auth branches. attachView fills the view from the
 * optional params, and onPasswordChanged keeps internalPassword and the submit state in step. The
 * phone path starts AuthFlowHelper's auth flow and, on success, opens the passkey check, continues
 * the login flow or opens the auth-data screen. Null params hide the login and make the phone path
 * do nothing.
 */
package com.vk.auth.fullscreenpassword

import authstate.AuthState
import com.vk.api.sdk.exceptions.ApiException
import com.vk.auth.AuthFlowHelper
import com.vk.auth.base.BasePasswordAuthPresenter
import com.vk.auth.commonerror.utils.subscribeWithCommonErrors
import com.vk.auth.init.login.LoginFlow
import com.vk.auth.main.AuthStatSender
import com.vk.auth.main.JalsaVelSource
import com.vk.auth.passkey.PasskeyAlternative
import com.vk.auth.passkey.PasskeyAvailabilityResolver
import com.vk.auth.passkey.PasskeyCheckInfo
import com.vk.auth.passkey.showUnavailableDialog
import com.vk.auth.passkey.web.PasskeyWebAuthScreen
import com.vk.auth.restore.RestoreNavValue
import com.vk.auth.screendata.AuthData
import com.vk.auth.utils.isPhoneNotAllowed
import com.vk.auth.utils.isUserBanned
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult
import restore.RestoreEvent
import com.vk.auth.utils.VkErrorMapper

internal class FullscreenPasswordPresenter(private val params: FullscreenPasswordParams?) :
    BasePasswordAuthPresenter<PasswordAuthView>(),
    PasswordAuthPresenter<PasswordAuthView> {

    override fun getScreen() = AuthStatSender.Screen.UNKNOWN

    /**
     * Latest text from onPasswordChanged; isPasswordFilled, the submit state and the auth request
     * all read it.
     */
    private var internalPassword: String = ""

    override fun isPasswordFilled() = internalPassword.isNotBlank()

    /**
     * Built once with the presenter; its config also drives the passkey-check and auth-data
     * navigation below.
     */
    private val loginFlow = LoginFlow(context, config, createLoginParams())

    override fun attachView(view: PasswordAuthView) {
        super.attachView(view)

        if (params != null) {
            view.showPublicLogin(params.login, params.useLogin)
        } else {
            view.hideLogin()
        }

        if (params != null && params.autofocus) {
            view.showPasswordRecovery()
        }
        signUpDataHolder.fingerprint?.let {
            view.setPassword(it)
        }
        this.view?.hidePasswordError()
        this.view?.setSubmitLoading(internalPassword.isBlank())
    }

    override fun onPasswordChanged(value: String) {
        internalPassword = value
        view?.hidePasswordError()
        view?.setSubmitLoading(internalPassword.isBlank())
    }

    override fun onLoginAuthRequested() {
        // The phone comes from params and is null without them; the user info is tagged BY_LOGIN
        // for this attempt.
        submitAuth(
            authParams = AuthState.buildAuthRequest(params?.login ?: "", internalPassword, params?.phone, false),
            observer = BasePasswordPresenterAuthObserver(),
            authMetaInfo = signUpDataHolder.userInfo.withSource(source = JalsaVelSource.BY_LOGIN)
        ) {
            // This trailing block is passed to submitAuth, and when it runs it marks the password
            // as wrong on the view.
            view?.showPasswordError()
        }
    }

    override fun onRestoreClicked() {
        router.navigateTo(RestoreEvent.RestoreLoginEvent(params?.login, signUpDataHolder.sid, RestoreNavValue.AUTH_SCREEN))
    }

    override fun onPasswordReset() {
        view?.showPasswordError()
    }

    override fun onPhoneAuthSelected() {
        // The phone path needs params; without them the call returns before any tracking.
        val params = params ?: return

        RegistrationFunnelsTracker.trackEvent(SchemeStatSak.TypeRegistrationItem.EventType.SELECT_AUTH_BY_PHONE)

        // The login is forwarded only in login mode, so a phone-only entry reaches the flow
        // through the phone alone.
        val authFlow = AuthFlowHelper.AuthFlowParams(
            phone = params.phone,
            login = if (params.useLogin) params.login else null,
            scheme = config.getSettings().getVKIDAuthScheme(),
            rememberFriendlyName = true,
            addWatermark = true,
            isPasskeySupported = PasskeyAvailabilityResolver.isPasskeySupported()
        )

        // The flow is wrapped by prepareAuth and subscribed through commonErrorHost with a success
        // lambda, a common-error lambda and null. The inner onErrorCallback acts only on
        // banned-user and disallowed-phone API errors.
        val disposable = prepareAuth(AuthFlowHelper.startAuth(
            params = authFlow,
            callbacks = AuthFlowHelper.AuthFlowCallbacks(
                onErrorCallback = { throwable ->
                    if (throwable is ApiException && throwable.isUserBanned()) {
                        RegistrationFunnel.trackNoAvailableFactorsAlert()
                    } else if (throwable is ApiException && throwable.isPhoneNotAllowed()) {
                        showUnavailableDialog(view, context, PresenterBackCallback(this))
                    }
                }
            )), isSkippable = true).subscribeWithCommonErrors(commonErrorHost, { vkAuthPhoneResult ->
            signUpDataHolder.userInfo = signUpDataHolder.userInfo.withSource(source = JalsaVelSource.BY_PHONE)

            // The source is switched to BY_PHONE before branching. A passkey validation opens the
            // passkey check, and any other type is routed by the useLogin flag.
            if (vkAuthPhoneResult.validationType == VkAuthValidatePhoneResult.ValidationType.VALIDATION_TYPE_PASSKEY) {
                val login = params.login
                val skipPhone = vkAuthPhoneResult.phone == null
                // A result without a phone skips the phone step, so restore becomes the
                // alternative; when a phone is present, the phone is the alternative.
                val skipPhoneAlternativeReason = if (skipPhone) {
                    PasskeyAlternative.RESTORE
                } else {
                    PasskeyAlternative.PHONE
                }
                val screen = PasskeyWebAuthScreen.create(skipPhone)
                val sid = vkAuthPhoneResult.sid
                val useLogin = params.useLogin

                val passkeyCheckInfo = PasskeyCheckInfo(login, sid, skipPhoneAlternativeReason, screen, useLogin)
                AuthFlowHelper.openPasskeyCheck(loginFlow.config, passkeyCheckInfo)
            } else {
                // Login mode hands the result to loginFlow together with the login. Otherwise
                // params.login holds the phone and the auth-data screen opens directly.
                if (params.useLogin) {
                    loginFlow.proceedWithLogin(params.login, vkAuthPhoneResult, false)
                } else {
                    val phone = params.login
                    // Masked digits show as middle dots, so "+7 *** 12" becomes "+7 ··· 12"; when
                    // the result has no phone, the raw entry is shown.
                    val obfuscated = vkAuthPhoneResult.phone?.replace('*', '·') ?: phone
                    val sid = vkAuthPhoneResult.sid
                    AuthFlowHelper.openAuthData(loginFlow.config, authData = AuthData.LoginAuth(phone, obfuscated, sid, true, true))
                }
            }
        }, { commonError ->
            commonError.handleError {
                // Inside handleError, the error is mapped to a VkError and shown on the view.
                view?.showAuthError(VkErrorMapper.toVkError(context, commonError.error, false))
            }
        }, null)

        // Kept in disposables together with the presenter's other subscriptions.
        disposables.add(disposable)
    }
}
