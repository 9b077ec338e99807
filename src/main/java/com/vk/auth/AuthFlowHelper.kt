package com.vk.auth

import authstate.AuthState
import codestate.CodeState
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthConfig
import com.vk.auth.main.AuthScreenOpener
import com.vk.auth.main.SignUpRouter
import com.vk.auth.passkey.PasskeyCheckInfo
import com.vk.auth.screendata.AuthData
import com.vk.auth.verification.otp.method_selector.data.VerificationMethodTypes
import android.content.Context
import com.vk.auth.screendata.LibverifyScreenData
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The steps a sign-in goes through once the server asks to validate its phone: the validation
 * request (PhoneValidator's auth.validatePhone) and the screen that follows its answer.
 */
object AuthFlowHelper {

    /**
     * The validation [sid] of a sign-in ([isAuth]) or a sign-up; the flags say what the screens after
     * it may offer (the request itself is the same).
     */
    class ValidatePhoneParams(
        val sid: String,
        val allowPhoneLogin: Boolean,
        val isAuth: Boolean,
        val extendTokenLifetimeIfUserIsExist: Boolean,
        val isPasskeySupported: Boolean,
    )

    /** Hear the server's answer ([onValidation]) or its failure ([onFailure]) before the caller does. */
    class ValidatePhoneCallbacks(
        val onValidation: (VkAuthValidatePhoneResult) -> Unit,
        val onFailure: (Throwable) -> Unit,
    )

    /** The code check a validated phone opens: the phone shown, both sids and the code's state. */
    class AuthParams(
        val authState: AuthState,
        val phoneMask: String,
        val validationSid: String,
        val sid: String,
        val codeState: CodeState,
        val isSignUp: Boolean,
    )

    /** The validation [sid] of an account's phone, for a sign-in ([isAuth]); [forceSms] the request has no way to ask for. */
    class PhoneValidationParams(val sid: String, val forceSms: Boolean, val isAuth: Boolean)

    /** Asks the server to send the code of [params]' validation to the account's phone; heard on the main thread. */
    fun startPhoneValidation(params: PhoneValidationParams): Observable<VkAuthValidatePhoneResult> =
        PhoneValidator.validatePhone(
            PhoneValidator.ValidatePhoneParams(params.sid, "", validateSilently = false, saveCookie = false, supportTokenExchange = params.isAuth),
            PhoneValidator.ValidatePhoneHooks { }
        )

    /** Asks the server to validate the phone of [params]' sid; the answer is heard on the main thread. */
    fun validatePhone(params: ValidatePhoneParams, callbacks: ValidatePhoneCallbacks): Observable<VkAuthValidatePhoneResult> =
        PhoneValidator.validatePhone(
            PhoneValidator.ValidatePhoneParams(
                params.sid,
                "",
                validateSilently = false,
                saveCookie = false,
                supportTokenExchange = params.extendTokenLifetimeIfUserIsExist
            ),
            PhoneValidator.ValidatePhoneHooks(callbacks.onValidation)
        ).doOnError(callbacks.onFailure)

    /** Opens the passkey check where there is one, else the code check of [authParams]. */
    fun authStart(router: SignUpRouter, passkeyCheckInfo: PasskeyCheckInfo?, authParams: AuthParams?) {
        if (passkeyCheckInfo != null) {
            AuthLibBridge.authRouter?.openPasskeyAuth(passkeyCheckInfo)
        } else if (authParams != null) {
            router.openCodeState(
                authParams.authState,
                authParams.phoneMask,
                authParams.sid,
                authParams.validationSid,
                authParams.isSignUp,
                authParams.codeState
            )
        }
    }

    /**
     * A sign-in by phone started from another step: the step's validation sid ([phone], as the
     * password step's params carry it) and its login; the other flags say what the screens after it
     * may offer.
     */
    class AuthFlowParams(
        val phone: String?,
        val login: String?,
        val scheme: String?,
        val rememberFriendlyName: Boolean,
        val addWatermark: Boolean,
        val isPasskeySupported: Boolean,
    )

    /** Hear a failure of the validation ([onErrorCallback]) before the caller does. */
    class AuthFlowCallbacks(val onErrorCallback: (Throwable) -> Unit)

    /** Asks the server to validate the phone of [params]' sid and login (auth.validatePhone). */
    fun startAuth(params: AuthFlowParams, callbacks: AuthFlowCallbacks): Observable<VkAuthValidatePhoneResult> =
        PhoneValidator.validatePhone(
            PhoneValidator.ValidatePhoneParams(
                params.phone.orEmpty(),
                params.login.orEmpty(),
                validateSilently = false,
                saveCookie = false,
                supportTokenExchange = false
            ),
            PhoneValidator.ValidatePhoneHooks { }
        ).doOnError(callbacks.onErrorCallback)

    /** Opens the passkey check of [info] in the host's flow. */
    fun openPasskeyCheck(config: AuthConfig, info: PasskeyCheckInfo) {
        AuthLibBridge.authRouter?.openPasskeyAuth(info)
    }

    /** Opens the code check of [authData]'s phone or login (a code sent by SMS) in the host's flow. */
    fun openAuthData(config: AuthConfig, authData: AuthData) {
        AuthLibBridge.authRouter?.openPhoneVerification(authData, VerificationMethodTypes.SMS)
    }

    /**
     * The validation of an account's phone a screen starts (VkValidatePhoneDelegate): its [sid] and
     * phone ([loginId]); the flags say which other ways the screens after it may offer (the request
     * itself is the same).
     */
    class FlowParams(
        val sid: String,
        val loginId: String?,
        val isEmailSupported: Boolean,
        val isOAuthSupported: Boolean,
        val isPasskeySupported: Boolean,
    )

    /** Hear the request start ([onLoadingStart]) and end, whichever way it ends ([onLoadingEnd]). */
    class FlowCallbacks(val onLoadingStart: (Disposable) -> Unit, val onLoadingEnd: () -> Unit)

    /** Asks the server to validate the phone of [params] (auth.validatePhone); heard on the main thread. */
    fun createFlow(params: FlowParams, callbacks: FlowCallbacks): Observable<VkAuthValidatePhoneResult> =
        PhoneValidator.validatePhone(
            PhoneValidator.ValidatePhoneParams(params.sid, params.loginId.orEmpty(), validateSilently = false, saveCookie = false, supportTokenExchange = false),
            PhoneValidator.ValidatePhoneHooks { }
        ).doOnSubscribe(callbacks.onLoadingStart).doFinally(callbacks.onLoadingEnd)

    /**
     * Where the phone-verification library's check of [loginId] would start after [result]: none
     * here, as no answer of auth.validatePhone names the library's check (its types are the code's
     * ways: SMS, call, push, e-mail, passkey) and the library is not part of the app.
     */
    @Suppress("UNUSED_PARAMETER")
    fun createLibverifyScreenData(context: Context, loginId: String, result: VkAuthValidatePhoneResult): LibverifyScreenData? = null

    /**
     * Opens the check of a validated phone in the host's flow ([router]): the library's check where
     * there is one ([libverifyData]), else the code check of [authData].
     */
    fun openScreen(router: AuthScreenOpener, libverifyData: LibverifyScreenData? = null, authData: AuthData? = null) {
        if (libverifyData != null) router.openLibverify(libverifyData)
        else if (authData != null) router.openPhoneVerification(authData, VerificationMethodTypes.SMS)
    }
}
