package com.vk.auth

import com.vk.auth.init.login.LoginHelper
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.SignUpStrategy
import com.vk.auth.verification.base.stats.JalsaVelStatValue
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult
import io.reactivex.rxjava3.core.Observable

/**
 * Validates the phone of a sign-in by login (PhoneValidator's auth.validatePhone) and goes on with
 * the answer: the code check of that phone.
 */
object PhoneValidationHelper {

    /**
     * The phone [login] of the validation [sid]; the flags say what the screens after it offer (the
     * request itself is the same).
     */
    class Params(
        val sid: String,
        val login: String,
        val withPhoneInput: Boolean,
        val withPhoneLogin: Boolean,
        val passkeyAvailable: Boolean,
    )

    /** Hears the server's answer before the caller does. */
    class MetaInfo(val onResult: (VkAuthValidatePhoneResult) -> Unit)

    /** The answer of an auth state ([authState], null for a new one) for [login]. */
    class Scenario(val authState: Any?, val login: String, val result: VkAuthValidatePhoneResult)

    fun validatePhone(params: Params, metaInfo: MetaInfo): Observable<VkAuthValidatePhoneResult> =
        PhoneValidator.validatePhone(
            PhoneValidator.ValidatePhoneParams(params.sid, params.login, validateSilently = false, saveCookie = false, supportTokenExchange = false),
            PhoneValidator.ValidatePhoneHooks(metaInfo.onResult)
        )

    /** Opens the code check of the validated phone, a sign-in (not a sign-up). */
    fun startAuth(strategy: SignUpStrategy, scenario: Scenario, statValue: JalsaVelStatValue) {
        LoginHelper(AuthLibBridge.authModel, strategy.router, strategy)
            .onValidatePhoneResult(scenario.login, scenario.result, isSignUp = false)
    }
}
