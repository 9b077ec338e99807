package com.vk.auth.ui.password.askpassword

import account.AuthAccount
import android.content.Context
import app.errors.ui.ErrorViewMapper
import auth.model.AuthExtendedSilentToken
import authstate.AuthState
import bridges.SuperappBridges
import com.vk.auth.AuthHelper
import com.vk.auth.commonerror.utils.subscribeWithCommonErrors
import com.vk.auth.main.AuthCallbackRegistry
import com.vk.auth.main.AuthMetaInfo
import com.vk.auth.main.AuthCallback
import com.vk.superapp.api.core.SuperappApiCore
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * The ask-password screen's logic: it shows the account the [AskPasswordData] names and sends the
 * typed password with it. A login (with its sid) signs in by the password grant and the session
 * goes to the registered listeners; a token to extend goes to the token endpoint with the password
 * and its new token is handed back through [AskPasswordEvents]. A screen left without a result
 * hands back [AskPasswordCancelData].
 */
class VkAskPasswordPresenter(
    val context: Context,
    val view: AskPasswordView,
    private val host: AskPasswordActions
) {

    /** Hears the screen's sheet buttons and a sign-in that ended elsewhere while the screen is shown. */
    val callback = Callback()

    /** Whether a result was handed on, so closing the screen hands back no cancel. */
    var sentResult = false

    private var data: AskPasswordData? = null
    private var password = ""
    private val disposables = CompositeDisposable()

    private val errorMapper = object : ErrorViewMapper() {
        override val errorDelegateProvider
            get() = view.createErrorViewDelegate()
    }

    inner class Callback : AuthCallback {
        /** A sign-in ended (this screen's or another's): the screen is done. */
        override fun onAccountSelected(authResult: AuthAccount) {
            sentResult = true
            host.finish()
        }

        /** "Not my account": another account is to be signed in. */
        fun onPositiveClick() = host.onLoginStarted()

        fun onNegativeClick() = Unit

        /** The failed request is sent again. */
        fun retry() = requestToken(password)
    }

    fun bind(askPasswordData: AskPasswordData) {
        data = askPasswordData
        val user = (askPasswordData as? AskPasswordState)?.user
        when {
            user != null -> view.showPasswordForm(user.fullName, user.phone, user.photo, true)
            askPasswordData is BaseAskPasswordData -> view.showPasswordForm(askPasswordData.login, null, null, false)
            else -> view.showPasswordForm(null, null, null, false)
        }
    }

    fun bindData(askPasswordData: AskPasswordData) = bind(askPasswordData)

    fun onPasswordChanged(text: String) {
        password = text
        view.hideProgress()
        if (text.isEmpty()) host.onPasswordCleared()
    }

    fun onNextClick() {
        host.onNextClicked()
        requestToken(password)
    }

    fun onNotMyAccountClick() = view.showProgress()

    fun forgotPassword() = host.onForgotPasswordClicked()

    fun requestToken(typed: CharSequence?) {
        val password = typed?.toString().orEmpty()
        when (val data = data ?: return) {
            is BaseAskPasswordData -> {
                val state = AuthState.buildAuthRequest(data.login, password, null, true)
                data.sid?.let { state.params["sid"] = it }
                handleAuth(AuthHelper.authByState(context, state, AuthMetaInfo.DEFAULT))
            }
            is PartialTokenState -> extend(password, mapOf("access_token" to data.partialToken, "extend_hash" to data.partialTokenUuid)) {
                NewTokenAskPasswordData(it.accessToken, data.signUpFlag, it.expiresIn * 1000L)
            }
            is SilentTokenState -> extend(password, mapOf("silent_token" to data.silentToken, "silent_token_uuid" to data.silentTokenUuid)) {
                SilentTokenAskPasswordData(AuthExtendedSilentToken(data.silentTokenUuid, it.accessToken, it.expiresIn.toLong()))
            }
            is ProviderTokenState -> extend(password, mapOf("access_token" to data.token)) {
                UserTokenAskPasswordData(it.userId, it.accessToken, 0, it.expiresIn * 1000L)
            }
            else -> Unit
        }
    }

    /** Signs in with [observable]'s session; a failure is shown on the screen. */
    fun handleAuth(observable: Observable<AuthAccount>) {
        view.showForgotPassword()
        disposables.add(
            observable.observeOn(AndroidSchedulers.mainThread())
                .doFinally { PresenterRunnable(this).run() }
                .subscribeWithCommonErrors(errorMapper, { account ->
                    sentResult = true
                    AuthCallbackRegistry.dispatch(AuthResultAction(account))
                    host.finish()
                }, PresenterErrorHandlerReference(this))
        )
    }

    /**
     * The token endpoint's password grant with the token to extend ([params]; their names are this
     * build's choice); the session it answers becomes the screen's result.
     */
    private fun extend(password: String, params: Map<String, String?>, result: (AuthAccount) -> AskPasswordResult) {
        val state = AuthState.create().apply {
            this.params["grant_type"] = "password"
            this.params["password"] = password
            params.forEach { (key, value) -> if (value != null) this.params[key] = value }
        }
        view.showForgotPassword()
        disposables.add(
            SuperappBridges.getApiBridge().auth.authenticate(state, SuperappApiCore.getApiConfig().appId, null, null, null)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { PresenterRunnable(this).run() }
                .subscribeWithCommonErrors(errorMapper, { account ->
                    sentResult = true
                    AskPasswordEvents.resultSubject.onNext(result(account))
                    host.finish()
                }, PresenterErrorHandlerReference(this))
        )
    }

    fun detach() {
        disposables.clear()
        AuthCallbackRegistry.unregister(callback)
        if (!sentResult) {
            sentResult = true
            AskPasswordEvents.resultSubject.onNext(AskPasswordCancelData)
        }
    }
}
