/*
 * Turns auth errors that carry one of five AuthEvent kinds into follow-up screens. For each kind,
 * handleAuthError first registers a one-shot listener in AuthCallbackRegistry. It then opens the
 * matching step through the validation router, or for phone validation possibly through the phone
 * validation manager. The listener later reports back through onSuccess, onError or an auth
 * action.
 */
package com.vk.auth.handlers

import androidx.fragment.app.FragmentActivity
import authevent.AuthEvent
import account.AuthAccount
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthCallbackRegistry
import com.vk.auth.main.AuthMetaInfo
import com.vk.auth.screendata.CreateVkEmailRequiredData
import com.vk.auth.signupagreement.SignUpAgreement
import com.vk.auth.validation.PassportData
import com.vk.auth.validation.PhoneValidationResult
import com.vk.auth.validation.ValidationFinishedResult
import com.vk.auth.validation.ValidationScreenActions
import com.vk.auth.validation.internal.SkipBehaviourEvent
import io.reactivex.rxjava3.core.Observable
import signupform.SignUpFormData

class AuthErrorHandler(
    private val activity: FragmentActivity,
    val authAction: (Observable<AuthAccount>) -> Unit
) {

    /**
     * Built once per handler from the library config's factory for this activity, so
     * AuthLibBridge.config must be ready before construction.
     */
    private val phoneValidationRouter: ValidationScreenActions =
        AuthLibBridge.config.validationScreenActionsFactory(activity)

    /**
     * Only serves as the receiver of the with block below, and it wraps the same activity and
     * authAction this handler got.
     */
    private val authActionHolder = AuthActionHolder(activity, authAction)

    /**
     * Each branch registers its listener before opening its screen, so a result from that screen
     * finds the listener in the registry. Returns true when it took over the error and false
     * otherwise. In the phone branch onSuccess is not used, and results flow through
     * customAuthAction.
     */
    fun handleAuthError(
        error: Throwable,
        authMetaInfo: AuthMetaInfo,

        onSuccess: (AuthAccount) -> Unit,
        onError: () -> Unit,

        customAuthAction: (Observable<AuthAccount>) -> Unit
    ): Boolean {
        when (error) {
            is AuthEvent.PhoneValidationEvent -> {
                // Inside this block, activity resolves to the holder's activity, which is the same
                // instance given to this handler.
                with(authActionHolder) {
                    val id = activity.applicationContext
                    val jalsaVelParams = error.jalsaVelParams
                    val authState = error.authSession

                    // The listener gets customAuthAction rather than the constructor's authAction,
                    // so a retried auth goes to this call's caller.
                    AuthCallbackRegistry.add(
                        JalsaVelValidationHandler(
                            appContext = id,
                            authMetaInfo = authMetaInfo,
                            jalsaVelParams = jalsaVelParams,
                            authSession = authState,
                            authAction = customAuthAction,
                            onError = onError
                        )
                    )

                    val phoneValidationResult =
                        PhoneValidationResult.ValidationResultFactory.fromEvent(error)
                    // A skip-behaviour result bypasses the validation screen and is reported to
                    // the router as already finished, with its sid, phone mask, extra data and
                    // skippable flag.
                    if (phoneValidationResult is PhoneValidationResult.SkipBehaviourResult) {
                        phoneValidationRouter.onValidationFinished(
                            SkipBehaviourEvent(
                                skipBehaviour = phoneValidationResult.skipBehaviour,
                                sid = phoneValidationResult.sid,
                                phoneMask = phoneValidationResult.phoneMask,
                                extra = phoneValidationResult.extra,
                                skippable = phoneValidationResult.skippable
                            )
                        )
                    } else {
                        // Any other result starts the phone validation flow on this handler's
                        // activity.
                        AuthLibBridge.phoneValidationManager.startValidation(
                            this@AuthErrorHandler.activity,
                            phoneValidationResult,
                            true
                        )
                    }
                }
                return true
            }
            is AuthEvent.SignUpRequiredEvent -> {
                val signUp = SignUpFormData(
                    requiredFields = error.requiredFields,
                    optionalFields = error.optionalFields,
                    sid = error.sid,
                    profile = error.profile,
                    authMetaInfo = authMetaInfo,
                    canSkip = error.canSkip,
                    termsAgreement = SignUpAgreement(
                        termsAgreementRequired = error.agreementRequired,
                        termsAgreementVisible = error.agreementVisible
                    )
                )

                // For sign-up, skip and back are the exits that report failure through onError.
                AuthCallbackRegistry.add(AuthResultHandlerWithSkip(onSuccess, onError))
                phoneValidationRouter.showPhoneValidation(signUp)
                return true
            }
            is AuthEvent.PassportRequiredEvent -> {
                val passportData = PassportData(
                    phoneMask = error.phone,
                    credentials = error.credentials,
                    authMetaInfo = authMetaInfo,
                    null
                )
                // Account selection completes this flow and skip reports failure, while back and
                // the remaining events are ignored.
                AuthCallbackRegistry.add(
                    AuthResultHandlerWithClose(
                        onSuccess,
                        onError
                    )
                )
                phoneValidationRouter.showFullscreenSuccess(passportData)
                return true
            }
            is AuthEvent.ValidationRequiredEvent -> {
                val onErrorResult =
                    ValidationFinishedResult(error.validationResponse, authMetaInfo)
                // On the error screen, retry reports failure through onError and a selected
                // account reports success.
                AuthCallbackRegistry.add(AuthResultHandlerWithRetry(onSuccess, onError))
                phoneValidationRouter.showFullscreenError(onErrorResult)
                return true
            }
            is AuthEvent.EmailRequiredEvent -> {
                // Combines the event with the user's current email ads acceptance from the auth
                // model.
                val emailRequired = CreateVkEmailRequiredData.create(
                    error,
                    AuthLibBridge.authModel.getEmailAdsAcceptance(),
                    authMetaInfo
                )
                // Restart is the only exit here that reports failure.
                AuthCallbackRegistry.add(AuthResultCallback(onSuccess, onError))
                phoneValidationRouter.showEmailRequired(emailRequired)
                return true
            }
        }
        // Any other error is left to the caller.
        return false
    }
}
