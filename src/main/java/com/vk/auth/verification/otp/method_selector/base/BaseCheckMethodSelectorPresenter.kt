package com.vk.auth.verification.otp.method_selector.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import api.RootReplyParser
import authstate.AuthState
import androidx.core.content.ContextCompat
import codestate.MethodSelectorItem
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.gson.JsonObject
import com.vk.auth.base.BaseAuthPresenter
import com.vk.auth.screendata.AuthData
import com.vk.auth.utils.VkErrorMapper
import com.vk.auth.verification.base.VerificationState
import com.vk.auth.verification.otp.method_selector.data.MethodSelectorRepository
import com.vk.auth.verification.otp.method_selector.data.MethodSelectorRepositoryImpl
import com.vk.auth.verification.otp.method_selector.data.VerificationMethodState
import com.vk.auth.verification.otp.method_selector.data.VerificationMethodTypes
import com.vk.auth.verification.otp.method_selector.sms.OtpSmsController
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.generated.ApiRequest
import com.vk.superapp.core.utils.VKCLogger
import errors2.ApiErrorHandler
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import mappers.SentOtp
import requests.configureRequest
import requests.toApiCommand

/**
 * Code check screen with a method selector: sends the code the way the chosen method goes
 * (ecosystem.sendOtp*; a generator's or reserve code is sent by nobody), shows where it went, and
 * checks the typed code (ecosystem.checkOtp with the send's sid);
 * an SMS's code is read from the SMS once the user lets it (the SMS user consent);
 * a right code signs in by the confirmed sid. "Another way" opens the method selector, and the
 * method chosen there is sent instead.
 */
abstract class BaseCheckMethodSelectorPresenter<V : MethodSelectorRouter>(
    val repository: MethodSelectorRepository?,
    savedInstanceState: Bundle?,
    val validationSid: String,
    val presenterInfo: VerificationState,
    val startActivityForResult: (Intent, Int) -> Unit,
) : BaseAuthPresenter<V>(), CheckMethodSelectorPresenter<V> {

    var currentItem: MethodSelectorItem =
        savedInstanceState?.getParcelable(KEY_ITEM, MethodSelectorItem::class.java) ?: MethodSelectorItem.EmptyItem()
        private set

    /** The method the code goes by now. */
    var method: VerificationMethodTypes = savedInstanceState?.getString(KEY_METHOD)?.let(VerificationMethodTypes::valueOf)
        ?: (repository as? VerificationMethodState)?.type ?: VerificationMethodTypes.SMS
        private set

    /** The sid the code is checked with: the last send's. */
    var sid: String = savedInstanceState?.getString(KEY_SID) ?: validationSid
        private set

    private var codeSent = savedInstanceState != null

    /** Hears the SMS with the code once an SMS was sent. */
    private var smsController: OtpSmsController? = null
    private var typedCode = ""

    /** The login being confirmed. */
    val authData: AuthData? = when (presenterInfo) {
        is VerificationState.VerificationDataState -> presenterInfo.verificationData
        is VerificationState.VerificationDataWithStats -> presenterInfo.verificationData
        is VerificationState.ScreenDataVerification -> presenterInfo.screenData
        else -> null
    }

    override fun attachView(view: V) {
        super.attachView(view)
        view.createTitlesController()
        disposeOnDestroy(view.observeCode().subscribe { onCodeChanged(it.text.toString()) })
        if (codeSent) view.renderCodeState(currentItem) else sendCode(method)
    }

    fun setCodeState(item: MethodSelectorItem) {
        currentItem = item
        view?.renderCodeState(item)
    }

    /** A new method item starts a fresh code entry. */
    fun updateView() {
        view?.run {
            clearCode()
            showKeyboard()
        }
    }

    /** The method is chosen: the list goes and the code is entered. */
    fun proceedToCodeCheck() {
        view?.run {
            hideMethods()
            showKeyboard()
        }
    }

    private fun onCodeChanged(code: String) {
        typedCode = code
        view?.clearErrors()
        // The digit cells check the code once all are filled.
        if (currentItem.kind > 0 && code.length == currentItem.kind) onCodeEntered(code)
    }

    /** A code typed in full; the screens handle it further (submitCode). */
    open fun onCodeEntered(code: String) = Unit

    /** Checks the typed code. */
    fun submitCode(code: String) {
        val request = ApiRequest("ecosystem.checkOtp", RootReplyParser<JsonObject>(JsonObject::class.java))
        request.addParam("sid", sid)
        request.addParam("code", code)
        request.addParam("verification_method", method.methodName)
        request.addParam("device_id", SuperappApiCore.getDeviceId())
        val command = toApiCommand(request)
        configureRequest(command)
        val confirmed: Observable<String> = command.toObservable(null)
            .map { json -> json.get("sid")?.takeIf { !it.isJsonNull }?.asString ?: sid }
            .observeOn(AndroidSchedulers.mainThread())
        disposeOnDestroy(
            withProgress(confirmed, true).subscribe(
                { confirmedSid -> startAuth(AuthState.byPhone(confirmedSid, authData?.login.orEmpty(), true)) },
                { error -> view?.showError(VkErrorMapper.toVkError(context, error, true).text, false, false) }
            )
        )
    }

    /** Sends the code by [type] and shows where it went. */
    fun sendCode(type: VerificationMethodTypes) {
        method = type
        codeSent = true
        val send = when (type) {
            VerificationMethodTypes.SMS -> MethodSelectorRepositoryImpl.sendOtpSms(sid)
            VerificationMethodTypes.PUSH -> MethodSelectorRepositoryImpl.sendOtpPush(sid)
            VerificationMethodTypes.EMAIL -> MethodSelectorRepositoryImpl.sendOtpEmail(sid)
            VerificationMethodTypes.CALLRESET -> MethodSelectorRepositoryImpl.sendOtpCallReset(sid)
            else -> null
        }
        if (send == null) {
            setCodeState(MethodSelectorItem.EmptyItem())
            return
        }
        disposeOnDestroy(
            withProgress(send.map { it as SentOtp }.observeOn(AndroidSchedulers.mainThread()), true).subscribe(
                { sent ->
                    sid = sent.sid
                    if (type == VerificationMethodTypes.SMS) listenForSms()
                    setCodeState(
                        when (type) {
                            VerificationMethodTypes.SMS -> MethodSelectorItem.PhoneMaskSentItem(sent.codeLength, sent.info)
                            VerificationMethodTypes.EMAIL -> MethodSelectorItem.EmailMaskItem(sent.codeLength, sent.info)
                            VerificationMethodTypes.CALLRESET -> MethodSelectorItem.PhoneMaskLengthItem(sent.codeLength, sent.info)
                            else -> MethodSelectorItem.PhoneMaskItem(sent.codeLength, sent.info)
                        }
                    )
                },
                { error -> view?.showError(VkErrorMapper.toVkError(context, error, true).text, false, false) }
            )
        )
    }

    /** Asks to read the coming SMS; the consent screen the SMS brings opens for its result here. */
    private fun listenForSms() {
        if (smsController != null) return
        val controller = OtpSmsController(appContext) { consent ->
            runCatching { startActivityForResult(consent, SMS_CONSENT_REQUEST) }.onFailure(VKCLogger::logThrowable)
        }
        ContextCompat.registerReceiver(
            appContext, controller.receiver, controller.intentFilter.value, SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED
        )
        SmsRetriever.getClient(appContext).startSmsUserConsent(null)
        smsController = controller
    }

    /** The SMS the user let be read: its code is typed for them, and so checked. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (requestCode != SMS_CONSENT_REQUEST) return false
        val sms = data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
        if (resultCode == Activity.RESULT_OK && sms != null && currentItem.kind > 0) {
            Regex("\\d{${currentItem.kind}}").find(sms)?.let { view?.setCode(it.value) }
        }
        return true
    }

    override fun onDestroy() {
        smsController?.let { appContext.unregisterReceiver(it.receiver) }
        smsController = null
        super<BaseAuthPresenter>.onDestroy()
    }

    override fun onMethodSelected(type: VerificationMethodTypes) = sendCode(type)

    override fun onMethodSelectionCancelled() = Unit

    override fun onActionButtonClick() {
        view?.showMethodSelector(method)
    }

    override fun onContinueClick() = submitCode(typedCode)

    override fun isActive() = view != null

    override fun onBack() {
        view?.close()
    }

    override fun onStart() = Unit

    override fun onStop() = Unit

    override fun selectMethod(type: VerificationMethodTypes) = sendCode(type)

    override fun onSaveState(outState: Bundle) {
        outState.putParcelable(KEY_ITEM, currentItem)
        outState.putString(KEY_METHOD, method.name)
        outState.putString(KEY_SID, sid)
    }

    companion object {
        private const val KEY_ITEM = "VkAuthLib_methodSelectorItem"
        private const val KEY_METHOD = "VkAuthLib_methodSelectorMethod"
        private const val KEY_SID = "VkAuthLib_methodSelectorSid"
        private const val SMS_CONSENT_REQUEST = 2

        /** Errors the screen handles itself are shown through its router; the rest the default way. */
        @JvmStatic
        fun handleError(presenter: BaseCheckMethodSelectorPresenter<*>, errorHandler: ApiErrorHandler) {
            errorHandler.handleError { presenter.view?.showError() }
        }
    }
}
