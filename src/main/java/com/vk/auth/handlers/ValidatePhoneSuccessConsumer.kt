/*
 * Handles a successful validatePhone result. It builds a code-state chain from the response and
 * hands it to AuthFlowHelper.authStart. The chain runs primary step, then a zero-delay step, then
 * the resend step, and both mappings take the fallback state as input. If the head of the chain is
 * a FlagState, the user goes to passkey auth and authParams stays null. Otherwise the chain
 * becomes the code state for a normal auth start and passkeyCheckInfo stays null, so exactly one
 * of the two is non-null.
 */
package com.vk.auth.handlers

import authstate.AuthState
import codestate.CodeState
import com.vk.auth.AuthFlowHelper
import com.vk.auth.passkey.PasskeyAlternative
import com.vk.auth.passkey.PasskeyCheckInfo
import com.vk.auth.passkey.web.PasskeyWebAuthScreen
import com.vk.auth.utils.ValidationTypeMapper
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult
import io.reactivex.rxjava3.functions.Consumer

class ValidatePhoneSuccessConsumer(
    private val authState: AuthState,
    private val router: NeedValidationHandler,
    private val phone: String,
    private val sid: String,
    private val fallbackCodeState: () -> CodeState,
    private val signUp: Boolean,
) : Consumer<VkAuthValidatePhoneResult> {

    override fun accept(response: VkAuthValidatePhoneResult) {
        // Called before any state is built, so the caller's start hook always runs on success.
        router.onStart?.invoke()

        // The fallback is built first because both mappings below take it as their base.
        var codeState: CodeState = fallbackCodeState()
        if (response != null) {
            val primaryStep = ValidationTypeMapper.mapPhoneResult(
                response.validationType,
                codeState,
                response,
            )
            // The zero-delay step sits between the primary state and the state mapped from
            // resendValidationType.
            val fallbackStep = CodeState.DelayState(0L)
            fallbackStep.linkNext(
                ValidationTypeMapper.mapPhoneResult(
                    response.resendValidationType,
                    codeState,
                    response,
                )
            )
            primaryStep.linkNext(fallbackStep)
            codeState = primaryStep
        }

        val passkeyCheckInfo: PasskeyCheckInfo?
        val authParams: AuthFlowHelper.AuthParams?
        if (codeState is CodeState.FlagState) {
            val restoreEnabled = codeState.enabled
            passkeyCheckInfo = PasskeyCheckInfo(
                login = phone,
                sid = sid,
                alternative = if (restoreEnabled) {
                    PasskeyAlternative.RESTORE
                } else {
                    PasskeyAlternative.PHONE
                },
                passkeyWebScreen = PasskeyWebAuthScreen.fromRestoreFlag(restoreEnabled),
                isLoginPhone = true,
            )
            authParams = null
        } else {
            passkeyCheckInfo = null
            // phone is used as the mask and sid as the validation sid, while the auth sid comes
            // from the response, with an empty string when it is null.
            authParams = AuthFlowHelper.AuthParams(
                authState = authState,
                phoneMask = phone,
                validationSid = sid,
                sid = response.sid.orEmpty(),
                codeState = codeState,
                isSignUp = signUp
            )
        }

        AuthFlowHelper.authStart(
            router = router.signUpRouter,
            passkeyCheckInfo = passkeyCheckInfo,
            authParams = authParams,
        )
    }
}
