package com.vk.auth.enteremail.binding

import account.AuthAccount
import android.os.Bundle
import com.vk.auth.base.BaseAuthPresenter
import com.vk.auth.commonerror.utils.subscribeWithCommonErrors
import com.vk.auth.main.AuthObservableHandler
import com.vk.auth.main.SignUpData
import com.vk.superapp.api.contract.SuperappAuthApi
import com.vk.superapp.api.contract.confirmEmail
import com.vk.superapp.api.contract.validateEmail
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * The code check of an e-mail entered for the sign-up: a typed code of the full length goes to
 * auth.confirmEmail with the validation's sid; a confirmed one keeps the e-mail in the sign-up's
 * data and goes on (EmailVerificationSuccess), a refused one empties the field. Another code may
 * be asked for (auth.validateEmail) once the wait is over.
 */
class BindEnteredEmailPresenter(
    val screenArgs: BindEnteredEmailArgs,
    savedInstanceState: Bundle?
) : BaseAuthPresenter<BindEnteredEmailView>(), BindEnteredEmailContract, AuthObservableHandler {

    val sid: String = screenArgs.sid

    /** Hears the sign-in of the new account when this is the sign-up's last step. */
    val authDelegate: AuthObservableHandler
        get() = this

    private var deadline = savedInstanceState?.getLong(KEY_DEADLINE) ?: (now() + RESEND_DELAY_SECONDS)
    private var timer: Disposable? = null

    override fun attachView(view: BindEnteredEmailView) {
        super.attachView(view)
        view.showEmail(screenArgs.email)
        view.showKeyboard()
        startTimer()
    }

    override fun onCodeChanged(code: String) {
        if (code.length < screenArgs.codeLength) return
        disposeOnDestroy(
            withProgress(SuperappAuthApi().confirmEmail(sid, code).map { it == true }.observeOn(AndroidSchedulers.mainThread()), true)
                .subscribeWithCommonErrors(commonErrorHost, { confirmed ->
                    if (confirmed) EmailVerificationSuccess(this).invoke(confirmed) else view?.clearCode()
                }, ShowDefaultError)
        )
    }

    override fun onResendClick() {
        disposeOnDestroy(
            withProgress(SuperappAuthApi().validateEmail(sid, screenArgs.email).map { Unit }.observeOn(AndroidSchedulers.mainThread()), true)
                .subscribeWithCommonErrors(commonErrorHost, {
                    deadline = now() + RESEND_DELAY_SECONDS
                    startTimer()
                }, ShowDefaultError)
        )
    }

    private fun startTimer() {
        timer?.dispose()
        val tick = TimerTick(this)
        val left = DeadlineDiff(deadline)
        tick(left(now()))
        timer = Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .map { left(now()) }
            .takeUntil { it <= 0L }
            .subscribe { tick(it) }
        timer?.let { disposeOnDestroy(it) }
    }

    private fun now() = System.currentTimeMillis() / 1000

    override fun onSaveInstanceState(outState: Bundle) = outState.putLong(KEY_DEADLINE, deadline)

    /** The e-mail is the sign-up's last step: its sign-in shows progress here. */
    override fun onAuthObservable(authObservable: Observable<AuthAccount>) {
        withProgress(authObservable, true).subscribe(AuthObserver())
    }

    override fun onSidResult(sid: String, signUpData: SignUpData?, observer: Observable<*>?) = Unit

    companion object {
        private const val KEY_DEADLINE = "bind_email_resend_deadline"

        /** How long another code waits, in seconds (the server names no wait). */
        private const val RESEND_DELAY_SECONDS = 60L
    }
}
