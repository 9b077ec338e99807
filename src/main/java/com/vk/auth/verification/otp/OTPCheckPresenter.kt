package com.vk.auth.verification.otp

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import api.RootReplyParser
import app.auth2.AuthConfirmResponse
import authstate.AuthState
import androidx.core.content.ContextCompat
import codestate.CodeState
import com.vk.auth.verification.base.stats.VerificationStat
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.vk.api.generated.auth.dto.AuthValidatePhoneConfirmResponseDto
import com.vk.auth.PhoneValidator
import com.vk.auth.commonerror.utils.subscribeWithCommonErrors
import com.vk.auth.screendata.AuthData
import com.vk.auth.main.AuthCallbackRegistry
import com.vk.auth.screendata.VkExistingProfileScreenData
import com.vk.auth.utils.VkErrorMapper
import com.vk.auth.validation.SidBase
import com.vk.auth.validation.fullscreen.helper.PhoneValidationPendingEvent
import com.vk.auth.validation.fullscreen.helper.PhoneValidationPendingEvents
import com.vk.auth.verification.base.BaseCheckPresenter
import com.vk.auth.verification.base.VerificationState
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.superapp.api.contract.PhoneConfirmResponseMapper
import com.vk.superapp.api.generated.ApiRequest
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import requests.configureRequest
import requests.toApiCommand

/**
 * The code check of a sign-in's phone: asks the server to send the code (auth.validatePhone) unless
 * the screen came with the answer already, shows how it was sent, and checks the typed code
 * (auth.validatePhoneConfirm, with the validation's sid and the phone); a right code goes on to the
 * sign-in by the confirmed phone, or, for a sign-up's phone, to the sign-up's next step, or, for the
 * account's phone validation, ends it.
 * While the check is open, the SMS with the code is heard (the SMS user consent, [SmsConsentReceiver]):
 * the SMS the user lets be read types its code.
 */
class OTPCheckPresenter(
    codeState: CodeState,
    savedInstanceState: Bundle?,
    info: VerificationState,
    val startActivityForResultFn: (Intent, Int) -> Unit,
) : BaseCheckPresenter<OtpVerificationPresenter>(codeState, savedInstanceState, info), OtpVerificationView {

    /** The phone and validation of this check. */
    val authData: AuthData? = when (info) {
        is VerificationState.VerificationDataState -> info.verificationData
        is VerificationState.VerificationDataWithStats -> info.verificationData
        is VerificationState.ScreenDataVerification -> info.screenData
        else -> null
    }

    var validatedPhone: String? = null

    /** The check's funnel stat: its screen and fields now, the verification's success on a right code. */
    val stat = VerificationStat(this.codeState, this, info)

    private var codeRequested = savedInstanceState != null

    /** Hears the SMS with the code once the check is shown. */
    private var smsReceiver: SmsConsentReceiver? = null

    override fun attachView(view: OtpVerificationPresenter) {
        super.attachView(view)
        listenForSms()
        if (codeRequested) return
        codeRequested = true
        // The step before may have sent the code already; its answer is then shown as it is.
        val result = authData?.validateResult
        if (result != null) CheckMethodResultHandler(this).invoke(FallbackPhoneResultMapper(codeState).invoke(result))
        else setLoading(true)
    }

    /** Sends the code (again) to the check's phone. */
    override fun setLoading(isLoading: Boolean) {
        super.setLoading(isLoading)
        val data = authData ?: return
        val params = PhoneValidator.ValidatePhoneParams(data.sid, data.login, false, false, false)
        val hooks = PhoneValidator.ValidatePhoneHooks { data.sid = it.sid }
        val fallback = codeState
        disposeOnDestroy(
            withProgress(PhoneValidator.validatePhone(params, hooks), true)
                .doOnError(ResendSmsErrorHandler(this)::invoke)
                .map { FallbackPhoneResultMapper(fallback).invoke(it) }
                .subscribeWithCommonErrors(commonErrorHandler, CheckMethodResultHandler(this), CommonErrorHandler(this))
        )
    }

    override fun checkAccessCode(code: String) {
        super.checkAccessCode(code)
        val data = authData ?: return
        disposeOnDestroy(
            withProgress(confirmPhone(data.sid, data.login, code), true).subscribe(
                { confirmed ->
                    stat.trackVerificationSuccess(!data.isSignUp)
                    if (data is AuthData.PhoneValidation) onPhoneValidated(validatedPhone ?: data.login)
                    else if (data.isSignUp) onSignUpPhoneConfirmed(confirmed, validatedPhone ?: data.login)
                    else startAuth(AuthState.byPhone(confirmed.sid, validatedPhone ?: data.login, true))
                },
                { error -> view?.showMessage2(VkErrorMapper.toVkError(context, error, true).text) }
            )
        )
    }

    /**
     * A sign-up's phone is confirmed: the sign-up keeps it with the confirmed sid and the server's
     * password rules, and goes on to its next step, or, where the phone already has an account
     * (the answer's profile), offers to sign in to it.
     */
    private fun onSignUpPhoneConfirmed(confirmed: AuthConfirmResponse, phone: String) {
        signUpStrategy.dataHolder.apply {
            this.sid = confirmed.sid
            this.phone = phone
            isPhoneConfirmed = true
            passwordPolicy = confirmed.signUpParams
        }
        val profile = confirmed.profileData ?: return signUpStrategy.nextStep()
        val name = listOfNotNull(profile.firstName, profile.lastName).joinToString(" ")
        val found = VkExistingProfileScreenData.Profile(name, null, phone, profile.hasPassword)
        signUpStrategy.router.openExistingProfile(VkExistingProfileScreenData(phone, found))
    }

    /**
     * The account's [phone] is validated: the validation's listeners hear it, and the screen that
     * shows the outcome (else, with none, the listeners of its end) gets it.
     */
    private fun onPhoneValidated(phone: String) {
        AuthCallbackRegistry.dispatch { it.onValidationResult(SidBase.SidOnly(phone)) }
        PhoneValidationPendingEvents.dispatchEvent(PhoneValidationPendingEvent.Success)
    }

    /** Asks to read the coming SMS; the consent screen it brings opens for its result here. */
    private fun listenForSms() {
        if (smsReceiver != null) return
        val receiver = SmsConsentReceiver(this)
        ContextCompat.registerReceiver(appContext, receiver, smsFilter, SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED)
        SmsRetriever.getClient(appContext).startSmsUserConsent(null)
        smsReceiver = receiver
    }

    /** The SMS the user let be read: its code (of the state's length where known) is entered. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (requestCode != SMS_CONSENT_REQUEST) return false
        val sms = data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
        if (resultCode == Activity.RESULT_OK && sms != null) {
            val length = codeState.kind
            Regex(if (length > 0) "\\d{$length}" else "\\d{4,}").find(sms)?.let { view?.onCodeEntered(it.value) }
        }
        return true
    }

    override fun onDestroy() {
        smsReceiver?.let { appContext.unregisterReceiver(it) }
        smsReceiver = null
        super<BaseCheckPresenter>.onDestroy()
    }

    /** Shows the code entry for the current state. */
    fun showCodeScreen() {
        view?.showError(codeState)
    }

    fun sendShowOTPScreenStat() {
        RegistrationFunnel.trackScreen(RegistrationFunnel, SchemeStatSak.EventScreen.VERIFICATION_PHONE_VERIFY)
    }

    /** The confirmed phone's reply, read by PhoneConfirmResponseMapper. */
    private fun confirmPhone(sid: String, phone: String, code: String): Observable<AuthConfirmResponse> {
        val call = ApiRequest("auth.validatePhoneConfirm", RootReplyParser<AuthValidatePhoneConfirmResponseDto>(AuthValidatePhoneConfirmResponseDto::class.java))
        call.addParam("sid", sid)
        call.addParam("phone", phone)
        call.addParam("code", code)
        val request = toApiCommand(call)
        configureRequest(request)
        return request.toObservable(null)
            .map { PhoneConfirmResponseMapper(it) }
            .observeOn(AndroidSchedulers.mainThread())
    }

    companion object {
        /** The request code SmsConsentReceiver starts the consent screen with. */
        private const val SMS_CONSENT_REQUEST = 2

        /** The broadcasts of an SMS the phone received for this check. */
        @JvmField
        val smsFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
    }
}
