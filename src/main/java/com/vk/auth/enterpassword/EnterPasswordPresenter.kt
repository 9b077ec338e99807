/*
 * Drives the sign-up screen where the user picks a password. When the strong-password feature is
 * on, bindView watches typing, and each settled, non-empty entry starts a server strength check.
 * The check's result goes to PasswordCheckResponseHandler and its errors to
 * PasswordCheckErrorHandler, and both write back into this presenter's view and checking flag.
 * bindView disables continue and a passing check enables it. onContinueClick then checks the
 * length and the repeat and stores the password before the sign-up strategy moves on.
 */
package com.vk.auth.enterpassword

import account.AuthAccount
import com.vk.auth.R
import com.vk.auth.base.BaseAuthPresenter
import com.vk.auth.commonerror.utils.CommonErrorRxUtils
import com.vk.auth.main.AuthObservableHandler
import com.vk.auth.main.AuthStatSender
import com.vk.auth.main.SignUpData
import com.vk.auth.main.SignUpDataHolder
import com.vk.toggle.anonymous.SakFeatures
import com.vk.superapp.api.contract.AccountCheckPasswordCallable
import com.vk.superapp.api.dto.account.AccountCheckPasswordResponse
import holder.ValueHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions
import com.vk.superapp.api.internal.ApiRequest
import schedulers.RxSchedulers
import java.util.concurrent.TimeUnit

class EnterPasswordPresenter : BaseAuthPresenter<EnterPasswordView>(), AuthObservableHandler {

    /**
     * Starts from any password already in the sign-up data, else empty; onContinueClick overwrites
     * it with each submitted password.
     */
    var currentPassword = signUpDataHolder.run { password ?: "" }
    /**
     * Snapshot of the starting password, handed to the view together with currentPassword on each
     * bind.
     */
    var initialPassword = currentPassword
    /**
     * The running strength check, kept apart from compositeDisposable so that a newer entry, a
     * cleared field or onDestroy can cancel just this request.
     */
    var checkDisposable: Disposable? = null
    /**
     * Cleared by PasswordCheckResponseHandler and set by ShowErrorAction, so a run of failed
     * checks shows only its first error.
     */
    var checking = false
    /**
     * Wraps the same sign-up data that the check reads the names, birthday and phone from.
     */
    val stateHolder = ValueHolder<SignUpDataHolder>().apply { value = signUpDataHolder }
    /**
     * The policy's shortest password; without a policy, 8.
     */
    val maxPasswordLength: Int = signUpDataHolder.passwordPolicy?.minPasswordLength ?: 8

    override fun bindView(view: EnterPasswordView) {
        super.bindView(view)

        this.view?.setPasswords(currentPassword, initialPassword)
        if (SakFeatures.Type.FEATURE_STRONG_PASSWORD.hasFeatureEnabled()) {
            // Typing is waited out for 300 ms on the background scheduler, so only the last text
            // of a burst is checked; handling then moves to the main thread, where the view is
            // touched.
            compositeDisposable.add(
                view.passwordChanges()
                    .debounce(300, TimeUnit.MILLISECONDS, RxSchedulers.background)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { passwordDto ->
                            val checkingPassword = passwordDto.text.toString()
                            // An unchanged password whose check is still running is not checked again
                            if (currentPassword == checkingPassword &&
                                checkDisposable != null && !checkDisposable!!.isDisposed
                            ) {
                                return@subscribe
                            } else if (checkingPassword.isEmpty()) {
                                // Dropping the running check keeps a late result from marking a
                                // field that is now empty.
                                checkDisposable?.dispose()
                                this.view?.onPasswordCleared()
                            } else {
                                // Only the newest text's response reaches the handlers; e.g.
                                // typing "abc1", pausing, then "abc12" cancels the first request
                                // if it has not returned yet.
                                checkDisposable?.dispose()
                                val signUpData = stateHolder.value as SignUpDataHolder
                                @Suppress("UNCHECKED_CAST")
                                val check = AccountCheckPasswordCallable(
                                    checkingPassword,
                                    signUpData.lastName,
                                    signUpData.firstName,
                                    signUpData.birthday?.toString(),
                                    signUpData.phone,
                                ).call() as ApiRequest<AccountCheckPasswordResponse>
                                // The response goes to PasswordCheckResponseHandler and failures
                                // go to PasswordCheckErrorHandler, with commonErrorHost passed
                                // along for common error handling.
                                checkDisposable = CommonErrorRxUtils.subscribeWithCommonErrorsDefault(
                                    check.toObservable(null).observeOn(AndroidSchedulers.mainThread()),
                                    commonErrorHost,
                                    PasswordCheckResponseHandler(this@EnterPasswordPresenter),
                                    PasswordCheckErrorHandler(this@EnterPasswordPresenter),
                                )
                            }
                        },
                        Functions.ERROR_CONSUMER,
                    )
            )
        }
        // In this document only PasswordCheckResponseHandler turns continue back on, after a check
        // that is neither ERROR nor INVALID.
        view.setContinueEnabled(false)
    }

    /**
     * Keeps the password, typed twice alike and at least the policy's length, and goes on to the
     * sign-up's next step; else the view says what is wrong.
     */
    fun onContinueClick(password: String, repeat: String) {
        // Stored before validation, so a rejected entry still becomes currentPassword.
        currentPassword = password
        when {
            // E.g. with no policy the limit is 8, so a 7-character password is rejected with 8 in
            // the message, before the repeat is compared.
            password.length < maxPasswordLength ->
                view?.showPasswordInvalid(context.getString(R.string.vk_auth_enter_password_too_short, maxPasswordLength))
            password != repeat -> view?.showPasswordInvalid(getString(R.string.vk_auth_enter_password_mismatch))
            else -> {
                signUpDataHolder.password = password
                // Passes this presenter as the handler for the observables of the next step.
                signUpStrategy.nextStep(this)
            }
        }
    }

    /** The password is the sign-up's last step: the new account's sign-in shows progress here. */
    override fun onAuthObservable(authObservable: Observable<AuthAccount>) {
        withProgress(authObservable, true).subscribe(AuthObserver())
    }

    /**
     * Sid results are ignored on this screen.
     */
    override fun onSidResult(sid: String, signUpData: SignUpData?, observer: Observable<*>?) = Unit

    override fun onDestroy() {
        super.onDestroy()
        // The strength check is held outside compositeDisposable, so it is cancelled here on its
        // own.
        checkDisposable?.dispose()
    }

    override fun getScreen(): AuthStatSender.Screen {
        // Tags this presenter's statistics with the password screen.
        return AuthStatSender.Screen.PASSWORD
    }

    class InvalidPresenterStateException : IllegalStateException()
    class InvalidViewStateException : IllegalStateException()
}
