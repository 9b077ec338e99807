package com.vk.auth.base

import account.AuthAccount
import authstate.AuthState
import com.vk.auth.init.login.LoginFlow
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthConfig
import com.vk.auth.main.AuthMetaInfo
import com.vk.auth.utils.VkErrorMapper
import com.vk.superapp.core.api.models.VkValidateAnswer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

abstract class BasePasswordAuthPresenter<V : AuthView> : BaseAuthPresenter<V>() {

    abstract fun onPasswordReset()

    inner class BasePasswordPresenterAuthObserver : AuthObserver()

    /** The running sign-in host's flow: its sign-up data, router and steps. */
    val config: AuthConfig
        get() = AuthConfig(signUpDataHolder, signUpRouter, AuthLibBridge.signUpStrategy)

    /** What the step knows of the flow it is in. */
    val presenterInfo: PasswordPresenterInfo
        get() = PasswordPresenterInfo(signUpDataHolder)

    /** What a sign-in by login going on from this screen needs. */
    fun createLoginParams() = LoginFlow.Params(authModel)

    /**
     * Signs in with the typed password ([authParams]): [observer] hears the account or the failure;
     * a refused password (any failure but a validation the server asks for) runs [onPasswordReset].
     */
    fun submitAuth(authParams: AuthState, observer: AuthObserver, authMetaInfo: AuthMetaInfo, onPasswordReset: () -> Unit) =
        startAuth(authParams, object : AuthObserver() {
            override fun onSubscribe(d: Disposable) = observer.onSubscribe(d)

            override fun onNext(t: AuthAccount) = observer.onNext(t)

            override fun onError(e: Throwable) {
                if (VkValidateAnswer.from(e) == null) onPasswordReset()
                observer.onError(e)
            }
        }, authMetaInfo)

    /**
     * Signs in with [authParams] as startAuth does; a refused sign-in (any failure but a validation
     * the server asks for) shows its message through [showErrorText], the screen's own error line.
     */
    fun startAuth(authParams: AuthState, observer: AuthObserver, authMetaInfo: AuthMetaInfo, showErrorText: (String) -> Unit) =
        startAuth(authParams, object : AuthObserver() {
            override fun onSubscribe(d: Disposable) = observer.onSubscribe(d)

            override fun onNext(t: AuthAccount) = observer.onNext(t)

            override fun onError(e: Throwable) {
                if (VkValidateAnswer.from(e) == null) showErrorText(VkErrorMapper.toVkError(context, e, true).text)
                else observer.onError(e)
            }
        }, authMetaInfo)

    /** A request of the sign-in shown as progress; one that may be skipped leaves the screen unlocked. */
    fun <T : Any> prepareAuth(observable: Observable<T>, isSkippable: Boolean): Observable<T> =
        withProgress(observable, !isSkippable)
}
