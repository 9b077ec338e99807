/*
 * Runs the phone-validation auth flow and routes its outcome. validatePhone builds the flow from
 * the screen data and subscribes with common-error handling, and the presenter's loading flag is
 * raised on start and cleared on end. A result updates the screen data, registers a
 * CallbackAuthListener around the caller's callback and hands ValidatePhoneData to the router. A
 * failure goes to one of three error paths and is then reported to the callback.
 */
package com.vk.auth.delegates.validatephone

import com.vk.api.sdk.exceptions.ApiException
import com.vk.auth.AuthFlowHelper
import com.vk.auth.ValidatePhoneData
import com.vk.auth.commonerror.utils.subscribeWithCommonErrors
import com.vk.auth.main.AuthCallbackRegistry
import com.vk.auth.main.AuthMetaInfo
import com.vk.auth.main.VkClientAuthLib
import com.vk.auth.passkey.PasskeyAvailabilityResolver
import com.vk.auth.screendata.AuthData
import com.vk.auth.utils.VkErrorMapper
import com.vk.auth.utils.isPhoneNotAllowed
import com.vk.auth.validation.ValidationResultListener
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult
import com.vk.superapp.core.utils.VKCLogger
import errors2.ApiErrorHandler
import errorhandling.DelegatingErrorHandler
import phonevalidation.ValidatePhoneCallback
import io.reactivex.rxjava3.disposables.Disposable

class VkValidatePhoneDelegate(
    val presenter: SmartAuthScenario,
    val router: ValidationResultListener
) {

    /**
     * Created on first use, so presenter.commonErrorDelegate is read only when validatePhone first
     * subscribes.
     */
    private val errorDelegate by lazy {
        DelegatingErrorHandler(presenter.commonErrorDelegate)
    }

    /**
     * Returns the subscription, and disposing it is left to the caller. Email and OAuth are always
     * marked supported, while passkey support is resolved on each call.
     */
    fun validatePhone(
        screenData: AuthData,
        metaInfo: AuthMetaInfo,
        disableEnterPhone: Boolean,
        callback: ValidatePhoneCallback
    ): Disposable = AuthFlowHelper.createFlow(
        AuthFlowHelper.FlowParams(
            sid = screenData.sid,
            loginId = screenData.loginId,
            isEmailSupported = true,
            isOAuthSupported = true,
            isPasskeySupported = PasskeyAvailabilityResolver.isPasskeySupported()
        ),
        AuthFlowHelper.FlowCallbacks(
            onLoadingStart = ShowLoadingAction(),
            onLoadingEnd = HideLoadingAction()
        )
    ).subscribeWithCommonErrors(
        errorMapper = errorDelegate,
        onNext = OnPhoneValidatedAction(screenData, metaInfo, disableEnterPhone, callback),
        onCommonError = OnPhoneValidationFailedAction(callback)
    )

    /**
     * Ignores the disposable it receives and only raises the presenter's loading flag.
     */
    private inner class ShowLoadingAction : (Disposable) -> Unit {
        override fun invoke(it: Disposable) {
            presenter.isLoading = true
        }
    }

    private inner class HideLoadingAction : () -> Unit {
        override fun invoke() {
            presenter.isLoading = false
        }
    }

    /**
     * Keeps the arguments of one validatePhone call so the success path can build
     * ValidatePhoneData from them.
     */
    private inner class OnPhoneValidatedAction(
        private val screenData: AuthData,
        private val metaInfo: AuthMetaInfo,
        private val disableEnterPhone: Boolean,
        private val callback: ValidatePhoneCallback
    ) : (VkAuthValidatePhoneResult) -> Unit {

        override fun invoke(result: VkAuthValidatePhoneResult) {
            // The sid is overwritten first, so the sid passed below comes from the result rather
            // than from the original screen data.
            screenData.sid = result.sid
            screenData.validateResult = result
            // libVerifyData stays null when the screen data has no loginId.
            ValidatePhoneData(
                disableEnterPhone = disableEnterPhone,
                accountData = screenData,
                sid = screenData.sid,
                libVerifyData = screenData.loginId?.let { loginId ->
                    AuthFlowHelper.createLibverifyScreenData(
                        VkClientAuthLib.getApplicationContext(),
                        loginId,
                        result
                    )
                },
                metaInfo = metaInfo,
                firstScreenData = null
            ).also { data ->
                AuthCallbackRegistry.register(CallbackAuthListener(callback))
                // The listener is registered before routing, so it is already in the registry when
                // the router starts the next activity.
                router.onValidated(data)
            }
        }
    }

    private inner class OnPhoneValidationFailedAction(
        private val callback: ValidatePhoneCallback
    ) : (ApiErrorHandler) -> Unit {

        override fun invoke(handler: ApiErrorHandler) {
            VKCLogger.logError("[VkValidatePhoneDelegate] phone validation failed")
            val ctx = VkClientAuthLib.getApplicationContext()
            // The mapped error is built once and shared by all three branches below.
            val vkError = VkErrorMapper.toVkError(ctx, handler.error, false)
            val error = handler.error
            when {
                // Branches are checked in order. An ApiException with code 1000 goes to the
                // presenter's processError, one matching isPhoneNotAllowed shows the
                // phone-not-allowed view with the mapped message, and anything else is shown as an
                // error.
                error is ApiException && error.code == 1000 ->
                    handler.handleError(ProcessErrorAction(this@VkValidatePhoneDelegate, vkError))

                error is ApiException && error.isPhoneNotAllowed() ->
                    presenter.showPhoneNotAllowed(vkError.message)

                else ->
                    handler.handleError(ShowErrorAction(this@VkValidatePhoneDelegate, vkError))
            }
            // Runs after every branch, so the callback receives the raw error even when the
            // handler or the presenter has also dealt with it.
            callback.onError(error)
        }
    }
}
