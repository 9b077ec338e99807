/*
 * Drives a screen where the signed-in user allows or rejects a pending login attempt identified by
 * code. Attaching the view checks authorization and then fetches the attempt's details, showing
 * either the requester's info or a final status. Both confirm and deny go through
 * confirmInstantAuth, which holds network failures until at least one second after the request
 * began and clears the button loading state when the request ends. handleStatus retries a failed
 * allow or deny and closes the view for any other status. Every subscription is added to the
 * shared disposables container.
 */
package com.vk.auth.loginconfirmation

import android.content.Context
import com.vk.api.sdk.exceptions.ApiException
import com.vk.auth.base.BaseAuthPresenter
import com.vk.auth.commonerror.utils.subscribeCommonErrors
import com.vk.auth.main.AuthStatSender
import com.vk.core.extensions.capitalize
import com.vk.superapp.api.dto.restore.VkRestoreConfirmInstantResult
import com.vk.superapp.api.dto.restore.VkRestoreInstantAuth
import com.vk.superapp.core.utils.TimeUtils
import com.vk.superapp.core.utils.VKCLogger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import rx.addSafe
import bridges.SuperappBridges
import games.my.cloud.R
import java.io.IOException
import java.util.concurrent.TimeUnit

class VkLoginConfirmationPresenter(
    context: Context,
    val code: Int
) : BaseAuthPresenter<LoginConfirmationView>(), LoginConfirmationPresenter {

    override fun getScreen(): AuthStatSender.Screen = AuthStatSender.Screen.UNKNOWN

    override fun start() {
        loadData()
    }

    override fun confirm() {
        val instantAuthDisposable = confirmInstantAuth(true)
            .doOnSubscribe { view?.showAllowLoading() }
            .subscribeCommonErrors(commonErrorHost, {
                // A SUCCESS result means this answer was accepted. Any other result is shown as
                // already confirmed. A failure shows ERROR_ALLOW, which handleStatus turns into a
                // retry of confirm.
                view?.showStatus(if (it == VkRestoreConfirmInstantResult.SUCCESS) VkLoginConfirmationStatusType.SUCCESS_ALLOW else VkLoginConfirmationStatusType.ALREADY_CONFIRMED)
            }, { commonError ->
                view?.showStatus(VkLoginConfirmationStatusType.ERROR_ALLOW)
                VKCLogger.logThrowable(commonError.error)
                commonError.showError()
            }, null)
        disposables.addSafe(instantAuthDisposable)
    }

    override fun deny() {
        val instantAuthDisposable = confirmInstantAuth(false)
            .doOnSubscribe { view?.showDenyLoading() }
            .subscribeCommonErrors(commonErrorHost, {
                // Mirrors confirm: SUCCESS maps to SUCCESS_DENY, any other result to
                // ALREADY_CONFIRMED, and a failure to ERROR_DENY, which handleStatus retries
                // through deny.
                view?.showStatus(if (it == VkRestoreConfirmInstantResult.SUCCESS) VkLoginConfirmationStatusType.SUCCESS_DENY else VkLoginConfirmationStatusType.ALREADY_CONFIRMED)
            }, { commonError ->
                view?.showStatus(VkLoginConfirmationStatusType.ERROR_DENY)
                VKCLogger.logThrowable(commonError.error)
                commonError.showError()
            }, null)
        disposables.addSafe(instantAuthDisposable)
    }

    override fun attachView(view: LoginConfirmationView) {
        super.attachView(view)
        // Without an authorized session, no request is made and the view is closed at once.
        if (SuperappBridges.getAuthBridge().isAuthorized()) {
            loadData()
        } else {
            view.goBack()
        }
    }

    fun loadData() {
        // The same code that confirm and deny send identifies the attempt here. The loading state
        // is shown as soon as the request is subscribed.
        val instantAuthDisposable = SuperappBridges.getApiBridge().restore.getAuthByNotifyInfo(code)
            .doOnSubscribe { view?.showLoading() }
            .subscribeCommonErrors(commonErrorHost, { vkRestoreInstantAuth ->
                when (vkRestoreInstantAuth.status) {
                    VkRestoreInstantAuth.Status.WAIT_CONFIRMATION -> {
                        // listOfNotNull drops each missing field. takeUnless also drops a blank os
                        // or browser, so a browser of "  " adds no row. The date is not checked
                        // for blank.
                        val infoItems = listOfNotNull(
                            vkRestoreInstantAuth.os?.let { os ->
                                InfoItem(context.getString(R.string.vk_auth_login_confirmation_param_os), os)
                                    .takeUnless { os.isBlank() }
                            },
                            vkRestoreInstantAuth.browser?.let { browser ->
                                InfoItem(
                                    context.getString(R.string.vk_auth_login_confirmation_param_browser),
                                    browser
                                ).takeUnless { browser.isBlank() }
                            },
                            vkRestoreInstantAuth.date?.let {
                                val time = it.toLong()
                                InfoItem(
                                    context.getString(R.string.vk_auth_login_confirmation_param_date),
                                    TimeUtils.format(time.toInt(), context.resources).capitalize()
                                )
                            },
                        )
                        val firstName = vkRestoreInstantAuth.firstName
                        val lastName = vkRestoreInstantAuth.lastName

                        // Order is last name then first name. Examples: first "Ann" and last "Lee"
                        // give "Lee Ann". Only last "Lee" gives "Lee". First null with a blank or
                        // null last name gives "". A blank first name with a blank last name falls
                        // to the else branch and is passed through as is.
                        val fullName =
                            if (!firstName.isNullOrBlank() && !lastName.isNullOrBlank()) {
                                "$lastName $firstName"
                            } else when {
                                !lastName.isNullOrBlank() -> lastName
                                firstName == null -> ""
                                else -> firstName
                            }

                        view?.showUserInfo(
                            vkRestoreInstantAuth.photo,
                            fullName, vkRestoreInstantAuth.maskedPhone
                        )
                        // The view receives its own ArrayList copy of the rows.
                        view?.showInfoItems(ArrayList(infoItems))
                    }

                    VkRestoreInstantAuth.Status.ALREADY_ALLOWED -> {
                        view?.showStatus(VkLoginConfirmationStatusType.ALREADY_ALLOWED)
                    }

                    VkRestoreInstantAuth.Status.ALREADY_DENIED -> {
                        view?.showStatus(VkLoginConfirmationStatusType.ALREADY_DENIED)
                    }

                    else -> {}
                }
            }, { commonError ->
                val error = commonError.error
                // Only ApiException errors with code 104 get the error screen, and dismissing it closes the
                // view. Every other failure shows the loading error with a retry.
                if (error is ApiException && error.code == 104) {
                    commonError.showError()
                    view?.goBack()
                } else {
                    view?.showErrorState()
                    commonError.showError()
                }
            }, null)
        disposables.addSafe(instantAuthDisposable)
    }

    fun confirmInstantAuth(isConfirmed: Boolean): Single<VkRestoreConfirmInstantResult> {
        // Each call has its own local. It is written when the request is subscribed and read if an
        // error arrives, giving the elapsed time.
        var subscribeTime = 0L
        // doFinally at the end resets button loading after success, after the final error
        // (including any delay), or on disposal.
        return SuperappBridges.getApiBridge().restore
            .confirmAuthByNotify(code, isConfirmed)
            .doOnSubscribe { subscribeTime = System.currentTimeMillis() }
            .onErrorResumeNext { error ->
                var errorSingle = Single.error<VkRestoreConfirmInstantResult>(error)
                // && binds tighter than ||, so the code check applies only to ApiException errors; any
                // IOException qualifies on its own.
                if (error is IOException || error is ApiException && error.code == -1) {
                    // network errors are reported no earlier than one second after the request started
                    val delay = 1000L - (System.currentTimeMillis() - subscribeTime)
                    // Example: a failure after 300 ms waits 700 ms more. A failure after 1500 ms
                    // gives -500, which RxJava treats as no wait. The last argument (true) makes
                    // the delay apply to the error signal. Without it, the error would be
                    // delivered at once.
                    errorSingle = errorSingle.delay(delay, TimeUnit.MILLISECONDS, Schedulers.computation(), true)
                }
                // These schedulers apply only to the fallback Single, so its error, delayed or
                // not, is delivered on the main thread where the view is touched.
                errorSingle.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            }
            .doFinally { view?.resetButtonsLoading() }
    }

    /**
     * ERROR_ALLOW and ERROR_DENY hide the status and repeat the failed request. Every other
     * status, including success and already-handled outcomes, closes the view.
     */
    override fun handleStatus(statusType: VkLoginConfirmationStatusType) {
        when (statusType) {
            VkLoginConfirmationStatusType.ERROR_ALLOW -> {
                view?.hideStatus()
                confirm()
            }

            VkLoginConfirmationStatusType.ERROR_DENY -> {
                view?.hideStatus()
                deny()
            }

            else -> {
                view?.goBack()
            }
        }
    }
}
