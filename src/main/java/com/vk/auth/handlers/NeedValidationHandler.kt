/*
 * Turns a validation answer into the next confirmation step. Most validation types call the
 * sign-up router or strategy directly and invoke onStart first. SMS and CALL_RESET instead store a
 * factory for a fallback code state and start a validatePhone request. Its subscription is added
 * to the caller's CompositeDisposable. Its result goes to ValidatePhoneSuccessConsumer or
 * ValidatePhoneErrorConsumer, which get this handler back so they can reach signUpRouter, onStart,
 * onError and context.
 */
package com.vk.auth.handlers

import android.content.Context
import authstate.AuthState
import codestate.CodeState
import com.vk.auth.AuthFlowHelper
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthCallbackRegistry
import com.vk.auth.main.AuthMetaInfo
import com.vk.auth.main.SignUpRouter
import com.vk.auth.main.SignUpStrategy
import com.vk.auth.passkey.PasskeyAvailabilityResolver
import com.vk.auth.screendata.LibverifyScreenData
import com.vk.auth.utils.ValidationTypeMapper
import com.vk.auth.utils.VkErrorMapper.VkError
import com.vk.superapp.core.api.models.ValidationType
import com.vk.superapp.core.api.models.VkValidateAnswer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.vk.core.extensions.addTo
import com.vk.auth.main.getLoginSettings

/**
 * Opens the confirmation flow that matches the validation type of an answer.
 */
class NeedValidationHandler(
    val context: Context,
    private val authMetaInfo: AuthMetaInfo,
    val onError: ((VkError) -> Unit)?,
    val onStart: (() -> Unit)?,
) {

    /**
     * Public because both phone consumers open screens through it.
     */
    val signUpRouter: SignUpRouter = AuthLibBridge.signUpRouter
    /**
     * checkNotNull throws IllegalStateException while the handler is being built if no strategy is
     * set, so a handler cannot exist without one.
     */
    private val signUpStrategy: SignUpStrategy = checkNotNull(AuthLibBridge.signUpStrategy) { "No sign-in host has handed its sign-up strategy on" }

    fun handleValidation(answer: VkValidateAnswer, authState: AuthState, disposable: CompositeDisposable) {
        // Stays null for every branch that navigates directly; a non-null value is what triggers
        // the validatePhone request after the when.
        var fallbackCodeState: (() -> CodeState)? = null
        when (answer.type) {
            ValidationType.SMS -> {
                // A lambda rather than a value, so System.currentTimeMillis() is read when a
                // consumer builds the state after the request returns, not now.
                fallbackCodeState = {
                    CodeState.RepeatState(4, System.currentTimeMillis(), CodeState.ONE_MINUTE_MILLIS)
                }
            }

            ValidationType.PUSH -> {
                onStart?.invoke()
                // The counted state starts now and takes its count from answer.retryCount.
                signUpRouter.openCodeState(
                    authState = authState,
                    phone = answer.phone,
                    sid = answer.sid,
                    validationSid = answer.validationSid,
                    isSignUp = answer.isSignUp,
                    codeState = CodeState.CountedState(
                        System.currentTimeMillis(),
                        answer.retryCount,
                    )
                )
            }

            ValidationType.EMAIL -> {
                onStart?.invoke()
                // The same state object is handed to both mappings below.
                val repeatEmail6times = CodeState.RepeatState(6, System.currentTimeMillis(), 0L)
                val waitResult = ValidationTypeMapper.mapValidationResult(
                    answer.type,
                    repeatEmail6times,
                    answer,
                )
                // Builds the chain waitResult, then a zero-delay step, then the state mapped from
                // answer.fallbackType; the screen receives only the head, waitResult.
                val callEmailAfterTimeout = CodeState.DelayState(0L)
                callEmailAfterTimeout.linkNext(
                    ValidationTypeMapper.mapValidationResult(
                        answer.fallbackType,
                        repeatEmail6times,
                        answer,
                    )
                )
                waitResult.linkNext(callEmailAfterTimeout)
                signUpRouter.openCodeState(
                    authState = authState,
                    phone = answer.phone,
                    sid = answer.sid,
                    validationSid = answer.validationSid,
                    isSignUp = answer.isSignUp,
                    codeState = waitResult,
                )
            }

            ValidationType.APP -> {
                onStart?.invoke()
                // Started now, with 6 as the count given to the resend state.
                val repeatApp6times = CodeState.ResendState(System.currentTimeMillis(), 6)
                signUpRouter.openCodeState(
                    authState = authState,
                    phone = answer.phone,
                    sid = answer.sid,
                    validationSid = answer.validationSid,
                    isSignUp = answer.isSignUp,
                    codeState = repeatApp6times,
                )
            }

            ValidationType.CALL_RESET -> {
                fallbackCodeState = {
                    CodeState.TimedKindState(4, System.currentTimeMillis(), CodeState.ONE_MINUTE_MILLIS)
                }
            }

            // Needs both credentials and a username; if either is null, nothing opens and onStart
            // is not called.
            ValidationType.LIBVERIFY -> {
                val credentials = authState.credentials()
                val phone = credentials?.username
                // The login passed on is the credentials username, while the phone parameter comes
                // from the answer.
                if (credentials != null && phone != null) {
                    signUpRouter.openLibverify(
                        LibverifyScreenData.Params(
                            login = phone,
                            sid = answer.sid,
                            phoneMask = answer.maskedPhone,
                            oauth = null,
                            authState = authState,
                            phone = answer.phone,
                        )
                    )
                }
            }

            ValidationType.PHONE -> {
                onStart?.invoke()
                signUpRouter.openPushValidation(authState, answer.sid)
            }

            ValidationType.URL -> {
                onStart?.invoke()
                // Shows the message from the answer as an error instead of opening a code screen.
                signUpRouter.showErrorMessage(authState, answer.message)
            }

            ValidationType.PHONE_OAUTH -> {
                onStart?.invoke()
                // Handed to the strategy with the meta info captured when the handler was built.
                signUpStrategy.needValidation(sid = answer.sid, authMetaInfo = authMetaInfo)
            }

            ValidationType.PHONE_OAUTH_CONFIRMATION -> {
                onStart?.invoke()
                signUpRouter.openPhoneOauthConfirm(answer.phone, answer.sid)
            }

            else -> Unit
        }

        // Runs only for SMS and CALL_RESET, the two branches that set a factory.
        if (fallbackCodeState != null) {
            val statSender = AuthLibBridge.statSender
            // Login settings and passkey support are read when this runs, not when the handler was
            // built.
            val allowPhoneLogin = AuthLibBridge.authModel.getLoginSettings().isPhoneLoginAllowed()
            val passkeySupported = PasskeyAvailabilityResolver.isPasskeySupported()
            val validatePhoneParams = AuthFlowHelper.ValidatePhoneParams(
                sid = answer.sid,
                allowPhoneLogin = allowPhoneLogin,
                isAuth = true,
                extendTokenLifetimeIfUserIsExist = true,
                isPasskeySupported = passkeySupported,
            )
            // Stat handlers are attached to the request itself, apart from the two consumers
            // below, which do the navigation.
            val validatePhoneCallbacks = AuthFlowHelper.ValidatePhoneCallbacks(
                onValidation = AuthStatValidateResultHandler(statSender),
                onFailure = AuthStatThrowableHandler(statSender)
            )
            // Adding the subscription to the caller's disposable lets the caller cancel the
            // request, so no consumer runs after disposal.
            disposable.addTo(
                AuthFlowHelper.validatePhone(
                    params = validatePhoneParams,
                    callbacks = validatePhoneCallbacks
                )
                    .subscribe(
                        ValidatePhoneSuccessConsumer(
                            authState = authState,
                            router = this@NeedValidationHandler,
                            phone = answer.phone,
                            sid = answer.sid,
                            fallbackCodeState = fallbackCodeState!!,
                            signUp = answer.isSignUp
                        ),
                        ValidatePhoneErrorConsumer(
                            authState = authState,
                            router = this@NeedValidationHandler,
                            phone = answer.phone,
                            sid = answer.sid,
                            fallbackCodeState = fallbackCodeState,
                            signUp = answer.isSignUp
                        ),
                    )
            )
        }
    }
}
