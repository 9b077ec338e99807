/*
 * Runs the two network steps of the SMS access check and turns their results into view calls.
 * setLoading requests a password check and, on success, restarts the code state as a one-minute
 * interval. checkAccessCode sends the entered code and, on success, dispatches
 * ForwardResponseAction to the auth callback registry before telling the view that access was
 * granted. In both steps, API error code 9 opens the access-denied dialog and other errors go
 * through the common error handler. Each subscription is tied to the presenter's lifetime through
 * disposeOnDestroy.
 */
package com.vk.auth.verification.checkaccess

import android.os.Bundle
import bridges.SuperappBridges
import codestate.CodeState
import com.vk.api.sdk.exceptions.ApiException
import com.vk.auth.commonerror.utils.subscribeWithCommonErrors
import com.vk.auth.main.AuthCallbackRegistry
import com.vk.auth.utils.VkErrorMapper
import com.vk.auth.verification.base.BaseCheckPresenter
import com.vk.auth.verification.base.VerificationState
import com.vk.superapp.api.contract.AccountContracts
import com.vk.superapp.api.dto.auth.InitPasswordCheckAccessFactor
import com.vk.superapp.core.utils.VKCLogger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

internal class SmsCheckAccessPresenter(
    codeState: CodeState,
    savedInstanceState: Bundle?,
    sid: String,
    info: VerificationState,
    private val phoneMask: String?,
    private val requestAccessFactor: Boolean,
) : BaseCheckPresenter<CheckAccessView>(codeState, savedInstanceState, info), CheckAccessScreen {

    override fun setLoading(isLoading: Boolean) {
        super.setLoading(isLoading)
        // The SMS_CODE factor is sent only when requestAccessFactor is true; the full-screen
        // fragment passes false, so it sends null.
        val factor = if (requestAccessFactor) InitPasswordCheckAccessFactor.SMS_CODE else null
        disposeOnDestroy(
            SuperappBridges.getApiBridge().account
                .initPasswordCheck(phoneMask, factor)
                .toObservable().subscribeWithCommonErrors(
                    commonErrorHandler,
                    onNext = {
                        codeState =
                            CodeState.IntervalState(System.currentTimeMillis(), CodeState.ONE_MINUTE_MILLIS)
                    },
                    onCommonError = {
                        when (val error = it.error) {
                            is ApiException -> {
                                // Code 9: access denied, shown in a dialog
                                if (error.code == 9) {
                                    view?.showAccessDenied(VkErrorMapper.toVkError(context, error, true).text)
                                } else {
                                    // Any other error goes to handleError with a
                                    // ReportErrorAction, which shows the mapped error on the view.
                                    it.handleError(ReportErrorAction(this, error))
                                }
                            }

                            else -> {
                                it.handleError(ReportErrorAction(this, error))
                            }
                        }
                    },
                    null
                )
        )
    }

    override fun checkAccessCode(code: String) {
        super.checkAccessCode(code)

        VKCLogger.logDebug("useCode, info=$presenterInfo")

        // The sid token is the secondText of a FlaggedTextState; any other presenter info sends
        // null.
        val sidToken = (presenterInfo as? VerificationState.FlaggedTextState)?.secondText

        disposeOnDestroy(
            AccountContracts
                .checkAccess(SuperappBridges.getApiBridge().account, code, null, sidToken, 2)
                .observeOn(AndroidSchedulers.mainThread())
                .toObservable().subscribeWithCommonErrors(
                    commonErrorHandler,
                    onNext = {
                        AuthCallbackRegistry.dispatch(ForwardResponseAction(it))
                        view?.onAccessGranted()
                    },
                    onCommonError = {
                        when (val error = it.error) {
                            is ApiException -> {
                                // Unlike in setLoading, errors other than code 9 here are shown
                                // through showError rather than ReportErrorAction.
                                if (error.code == 9) {
                                    view?.showAccessDenied(VkErrorMapper.toVkError(context, error, true).text)
                                } else {
                                    it.showError()
                                }
                            }

                            else -> {
                                it.showError()
                            }
                        }
                    },
                    null
                )
        )
    }
}
