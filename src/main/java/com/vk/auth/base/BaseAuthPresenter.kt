package com.vk.auth.base

import account.AuthAccount
import android.content.Context
import android.os.Bundle
import androidx.annotation.StringRes
import authstate.AuthState
import app.errors.ui.ErrorViewMapper
import com.vk.auth.AuthHelper
import com.vk.auth.handlers.NeedValidationHandler
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthMetaInfo
import com.vk.auth.main.AuthModel
import com.vk.auth.main.AuthScreenOpener
import com.vk.auth.main.AuthStatSender
import com.vk.auth.main.AuthValidator
import com.vk.auth.main.SignUpDataHolder
import com.vk.auth.main.SignUpRouter
import com.vk.auth.main.SignUpStrategy
import com.vk.auth.utils.VkErrorMapper
import com.vk.superapp.core.api.models.VkValidateAnswer
import events.AuthEvents
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Base of the sign-in screens' presenters: the view it works on (none while detached), what the
 * library was configured with (AuthLibBridge), the requests it runs (disposed with it) and the
 * progress they show. Progress counts up while a request runs: a running one shows loading, one
 * that locks the screen also disables its submit button.
 */
abstract class BaseAuthPresenter<V> : AuthPresenter<V> {

    var view: V? = null
        private set

    val attachedView: V?
        get() = view

    val context: Context = AuthLibBridge.context

    val appContext: Context
        get() = context

    val authModel: AuthModel = AuthLibBridge.authModel

    val statSender: AuthStatSender = AuthLibBridge.statSender ?: AuthStatSender.Defaults.Empty

    val authStatSender: AuthStatSender
        get() = statSender

    val authValidator: AuthValidator
        get() = AuthLibBridge.authValidator

    @get:JvmName("authRouterValue")
    val authRouter: AuthScreenOpener
        get() = checkNotNull(AuthLibBridge.authRouter) { "No sign-in host has handed its router on" }

    val signUpDataHolder: SignUpDataHolder
        get() = AuthLibBridge.signUpStrategy?.dataHolder ?: AuthLibBridge.signUpDataHolder

    val signUpRouter: SignUpRouter
        get() = AuthLibBridge.signUpRouter

    /** Where the screens send what the user does (the login typed). */
    fun authEvents(): AuthEvents = AuthEvents

    /** The sign-up steps of the host's flow (the host hands them on when it starts). */
    val signUpStrategy: SignUpStrategy
        get() = checkNotNull(AuthLibBridge.signUpStrategy) { "No sign-in host has handed its sign-up strategy on" }

    /** Resolves a failed request's error to the attached view's common error display. */
    val commonErrorHost: ErrorViewMapper = object : ErrorViewMapper() {
        override val errorDelegateProvider
            get() = (view as? CommonErrorAuthView)?.getCommonApiErrorViewDelegate()
    }

    val disposables = CompositeDisposable()

    val compositeDisposable: CompositeDisposable
        get() = disposables

    var progressCount = 0
        private set

    var lockCount = 0
        private set

    var blockingProgressCount = 0
        private set

    fun getAuthRouter(): AuthScreenOpener = authRouter

    fun authRouter(): AuthScreenOpener = authRouter

    fun disposables(): CompositeDisposable = disposables

    /** The router the screens open other screens with. */
    val router: AuthScreenOpener
        get() = authRouter

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    fun disposeOnDestroy(disposable: Disposable) = addDisposable(disposable)

    fun getString(@StringRes resId: Int): String = context.getString(resId)

    /** The screen this presenter reports its statistics for. */
    open fun getStatScreen(): AuthStatSender.Screen = getScreen()

    open fun getScreen(): AuthStatSender.Screen = getAuthScreen()

    open fun getAuthScreen(): AuthStatSender.Screen = AuthStatSender.Screen.UNKNOWN

    override fun attachView(view: V) {
        this.view = view
        // A view starts idle: it is told of progress only when a request already runs (the
        // carousel screens attach before their subclass has found its buttons).
        if (progressCount > 0 || lockCount > 0 || blockingProgressCount > 0) refreshProgress()
    }

    open fun bindView(view: V) = attachView(view)

    override fun detachView() {
        view = null
    }

    override fun onDestroyView() = detachView()

    override fun onDestroy() {
        disposables.dispose()
    }

    fun updateProgressCount(count: Int) {
        progressCount = count
        refreshProgress()
    }

    fun updateLockCount(count: Int) {
        lockCount = count
        refreshProgress()
    }

    fun updateBlockingProgressCount(count: Int) {
        blockingProgressCount = count
        refreshProgress()
    }

    private fun refreshProgress() {
        val authView = view as? AuthView ?: return
        authView.setLoading(progressCount > 0 || blockingProgressCount > 0)
        // BaseAuthFragment's own setSubmitEnabled hands its value to the loading button's spinner.
        val spinner = authView.javaClass.getMethod("setSubmitEnabled", Boolean::class.javaPrimitiveType).declaringClass == BaseAuthFragment::class.java
        authView.setSubmitEnabled(if (spinner) lockCount > 0 else lockCount <= 0)
    }

    /** Shows progress while [observable] runs; with [lock] the screen's submit is disabled meanwhile. */
    fun <T : Any> withProgress(observable: Observable<T>, lock: Boolean): Observable<T> =
        observable
            .doOnSubscribe { startProgress(lock) }
            .doFinally { endProgress(lock) }

    fun <T : Any> withProgress(single: Single<T>, lock: Boolean): Single<T> =
        single
            .doOnSubscribe { startProgress(lock) }
            .doFinally { endProgress(lock) }

    private fun startProgress(lock: Boolean) {
        updateProgressCount(progressCount + 1)
        if (lock) updateLockCount(lockCount + 1)
    }

    /** A locking request's end is PresenterRunnable's mode 0: both counts down by one. */
    private fun endProgress(lock: Boolean) {
        if (lock) PresenterRunnable(this, 0).run() else updateProgressCount(progressCount - 1)
    }

    /** The sign-in startAuth last sent, which a validation the server asks for goes on with. */
    private var authState: AuthState? = null

    /** Opens the confirmation a sign-in's answer asks for; a failure to start it is shown on the view. */
    val needValidationHandler by lazy {
        NeedValidationHandler(context, AuthMetaInfo.DEFAULT, { (view as? AuthView)?.showAuthError(it) }, null)
    }

    /**
     * A sign-in the server answers with a validation to pass goes on to that validation; any other
     * failed request's error is shown as the sign-in screens map it, and counted for the screen.
     */
    open fun handleValidationError(error: Throwable) {
        val answer = VkValidateAnswer.from(error)
        val state = authState
        if (answer != null && state != null) {
            needValidationHandler.handleValidation(answer, state, disposables)
            return
        }
        statSender.onScreenFail(getStatScreen(), error)
        (view as? AuthView)?.showAuthError(VkErrorMapper.toVkError(context, error, true))
    }

    /**
     * Signs in with [authState] through AuthHelper.authByState: the screen shows progress
     * and is locked while it runs, [onFinishState] runs once it ends either way, [observer] hears
     * the account or the failure on the main thread.
     */
    fun startAuth(
        authState: AuthState,
        observer: AuthObserver = AuthObserver(),
        authMetaInfo: AuthMetaInfo = AuthMetaInfo.DEFAULT,
        onFinishState: (() -> Unit)? = null
    ) {
        this.authState = authState
        withProgress(AuthHelper.authByState(context, authState, authMetaInfo), true)
            .doFinally { onFinishState?.invoke() }
            .subscribe(observer)
    }

    override fun onSaveState(outState: Bundle) = onSaveInstanceState(outState)

    open fun onSaveInstanceState(outState: Bundle) = Unit

    /**
     * Hears a sign-in request run by this presenter: its subscription is disposed with the
     * presenter, a failure is shown on the view.
     */
    open inner class AuthObserver : Observer<AuthAccount> {

        override fun onSubscribe(d: Disposable) {
            addDisposable(d)
        }

        override fun onNext(t: AuthAccount) {
            statSender.onScreenSuccess(getStatScreen())
        }

        override fun onError(e: Throwable) = handleValidationError(e)

        override fun onComplete() = Unit
    }
}
