package com.vk.auth.ui.checkaccess

import android.content.Context
import app.checkaccess.CheckAccessNavigator
import app.checkaccess.CheckAccessRouter
import app.errors.ui.ErrorViewMapper
import bridges.SuperappBridges
import com.google.gson.JsonObject
import com.vk.api.sdk.exceptions.ApiException
import com.vk.auth.commonerror.utils.subscribeWithCommonErrors
import com.vk.auth.main.AuthCallbackRegistry
import com.vk.auth.main.TaskRunnable
import com.vk.auth.utils.VkErrorMapper
import com.vk.auth.verification.checkaccess.ForwardResponseAction
import com.vk.core.extensions.setInvisible
import com.vk.core.extensions.show
import com.vk.superapp.api.contract.AccountContracts
import com.vk.superapp.api.dto.auth.InitPasswordCheckAccessFactor
import errors2.ApiErrorHandler
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The password check of the user's access: starts the check (auth.initPasswordCheck) and shows
 * the account it is for; where the server answers that the check goes by SMS code
 * (`access_factor` = `sms_code`, with the `phone_mask` it went to), the [navigator] opens the
 * code check instead. A typed password goes to auth.checkAccess with the super-app token: its
 * token goes to the listeners and the check closes; a refused access (error 9) closes it with
 * the server's message, another API error is shown under the field.
 */
class PasswordCheckPresenter(
    val context: Context,
    val view: CheckAccessView,
    checkAccessLauncher: CheckAccessRouter,
) {
    val navigator: CheckAccessRouter = checkAccessLauncher

    val disposable = CompositeDisposable()

    private val screen get() = view as BasePasswordCheckFragment

    private val errorMapper = object : ErrorViewMapper() {
        override val errorDelegateProvider get() = view.getCommonErrorDelegate()
    }

    fun checkPassword(data: PasswordCheckData) {
        val account = SuperappBridges.getApiBridge().account
        disposable.add(
            account.initPasswordCheck(null, null).toObservable().subscribeWithCommonErrors(
                errorMapper,
                onNext = { reply ->
                    val phoneMask = reply.text("phone_mask")
                    if (reply.text("access_factor") == InitPasswordCheckAccessFactor.SMS_CODE.value) {
                        navigator.openCheckAccess(data.satToken, phoneMask, data.isFullscreen, data.requestAccessFactor)
                    } else {
                        showAccount(phoneMask)
                    }
                },
                onCommonError = ::showCommonError
            )
        )
    }

    private fun showAccount(phoneMask: String?) {
        disposable.add(
            SuperappBridges.getApiBridge().account.getProfileShortInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toObservable().subscribeWithCommonErrors(
                    errorMapper,
                    onNext = { profile ->
                        screen.progress.setInvisible()
                        screen.contentGroup.show()
                        view.showAccessInfo(profile.displayName().orEmpty(), profile.phone ?: phoneMask.orEmpty(), profile.photo)
                    },
                    onCommonError = ::showCommonError
                )
        )
    }

    private fun showCommonError(handler: ApiErrorHandler) =
        screen.showCommonError((handler.error as? ApiException)?.code, handler)

    /** Checks [password] for the token of [data]. */
    fun resolve(password: String, data: PasswordCheckData) {
        screen.continueBtn.setLoading(true)
        disposable.add(
            AccountContracts.checkAccess(SuperappBridges.getApiBridge().account, null, password, data.satToken, 1)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(TaskRunnable(1, this))
                .toObservable().subscribeWithCommonErrors(
                    errorMapper,
                    onNext = {
                        AuthCallbackRegistry.dispatch(ForwardResponseAction(it))
                        screen.sendDismissResult(true)
                    },
                    onCommonError = {
                        val error = it.error
                        when {
                            error is ApiException && error.code == 9 -> (navigator as? CheckAccessNavigator)
                                ?.showCloseWithError(VkErrorMapper.toVkError(context, error, true).text, data.isFullscreen)
                            error is ApiException -> screen.showError(VkErrorMapper.toVkError(context, error, true).text)
                            else -> it.showError()
                        }
                    }
                )
        )
    }

    private fun JsonObject.text(name: String): String? = get(name)?.takeIf { it.isJsonPrimitive }?.asString
}

/** The continue button's check of the typed [password]. */
fun BasePasswordCheckFragment.resolve(password: String) = getPresenter().resolve(password, checkPasswordData)
