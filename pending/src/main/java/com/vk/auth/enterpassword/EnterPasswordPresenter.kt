package com.vk.auth.enterpassword

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.c_2
import com.vk.auth.base.BaseAuthPresenter
import com.vk.auth.commonerror.utils.CommonErrorUtils
import com.vk.auth.main.AuthStatSender
import com.vk.auth.main.SignUpDataHolder
import com.vk.toggle.anonymous.SakFeatures
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.reactivex.rxjava3.internal.functions.Functions
import mainthread.MainThreadScheduler
import observers.ConsumerObserver
import rx.DisposableUtils
import schedulers.RxSchedulers
import superappapi.SuperappApiCore
import java.util.concurrent.TimeUnit

class EnterPasswordPresenter : BaseAuthPresenter<EnterPasswordView>() {

    /**
     * Falls back to an empty password when the sign-up data has none saved.
     */
    var currentPassword = signUpDataHolder().run { savedPassword ?: "" }
    var initialPassword = currentPassword
    var checkDisposable: ConsumerObserver? = null
    var checking = false
    val stateHolder = c_2(signUpDataHolder())
    /**
     * Without a max length in the password policy, the limit defaults to 8.
     */
    val maxPasswordLength: Int = signUpDataHolder().passwordPolicy?.maxLength ?: 8

    override fun bindView(view: EnterPasswordView) {
        super.bindView(view)

        this.view?.setPasswords(currentPassword, initialPassword)
        // Checking runs only with the strong-password feature on; without it nothing here ever
        // enables continue.
        if (SakFeatures.Type.FEATURE_STRONG_PASSWORD.hasFeatureEnabled()) {
            DisposableUtils.add(
                compositeDisposable,
                view.passwordChanges()
                    .d(300, TimeUnit.MILLISECONDS, RxSchedulers.computation)
                    .k(MainThreadScheduler.get())
                    .subscribe(
                        { passwordDto ->
                            val checkingPassword = passwordDto.text().toString()
                            // An unchanged password whose check is still running is not checked again
                            if (currentPassword == checkingPassword &&
                                checkDisposable != null && !checkDisposable!!.isDisposed
                            ) {
                                return@subscribe
                            } else if (checkingPassword.isEmpty()) {
                                // An emptied field is reset in the view without a server check.
                                this.view?.onPasswordCleared()
                            } else {
                                // Disposes the previous check so only the latest password's result
                                // reaches the handlers.
                                checkDisposable?.let { DisposableHelper.dispose(it) }
                                val account = SuperappApiCore.instance().account
                                val signUpData = stateHolder.a as SignUpDataHolder
                                checkDisposable = CommonErrorUtils.subscribeCommonErrors(
                                    account.checkPassword(
                                        checkingPassword,
                                        signUpData.login,
                                        signUpData.sid,
                                        signUpData.multiAccountUserId?.toString(),
                                        signUpData.authMeta,
                                    ),
                                    errorPolicy,
                                    PasswordCheckResponseHandler(this@EnterPasswordPresenter),
                                    PasswordCheckErrorHandler(this@EnterPasswordPresenter),
                                    null,
                                )
                            }
                        },
                        Functions.e,
                    )
            )
        }
        // Continue starts disabled on every bind; only a non-ERROR, non-INVALID check result
        // enables it.
        view.setContinueEnabled(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The check is held outside compositeDisposable, so it is disposed separately here.
        checkDisposable?.let { DisposableHelper.dispose(it) }
    }

    override fun getScreen(): AuthStatSender.Screen {
        return AuthStatSender.Screen.PASSWORD
    }

    class InvalidPresenterStateException : IllegalStateException()
    class InvalidViewStateException : IllegalStateException()
}
