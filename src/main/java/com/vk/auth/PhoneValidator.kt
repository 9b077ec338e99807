package com.vk.auth

import api.RootReplyParser
import com.google.gson.JsonObject
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult.ValidationType
import com.vk.superapp.api.generated.ApiRequest
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import requests.configureRequest
import requests.toApiCommand

/**
 * Validates the phone of a sign-in (auth.validatePhone): the server sends the code and answers how.
 */
object PhoneValidator {

    /** The phone of the validation [sid]; the flags tell the server how to validate it. */
    class ValidatePhoneParams(
        val sid: String,
        val phone: String,
        val validateSilently: Boolean,
        val saveCookie: Boolean,
        val supportTokenExchange: Boolean
    )

    /** Runs [onResult] with the server's answer before the caller hears it. */
    class ValidatePhoneHooks(val onResult: (VkAuthValidatePhoneResult) -> Unit)

    /** The answer, heard on the main thread. */
    fun validatePhone(params: ValidatePhoneParams, hooks: ValidatePhoneHooks): Observable<VkAuthValidatePhoneResult> {
        val call = ApiRequest("auth.validatePhone", RootReplyParser<JsonObject>(JsonObject::class.java))
        call.addParam("sid", params.sid)
        call.addParam("phone", params.phone)
        call.addBoolean("validate_silently", params.validateSilently)
        call.addBoolean("save_cookie", params.saveCookie)
        call.addBoolean("support_token_exchange", params.supportTokenExchange)
        val request = toApiCommand(call)
        configureRequest(request)
        return request.toObservable(null)
            .map { toResult(it) }
            .doOnNext(hooks.onResult)
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun toResult(json: JsonObject): VkAuthValidatePhoneResult {
        fun string(name: String) = json.get(name)?.takeIf { !it.isJsonNull }?.asString
        return VkAuthValidatePhoneResult(
            sid = string("sid").orEmpty(),
            validationType = ValidationType.fromValue(string("validation_type")),
            resendValidationType = ValidationType.fromValue(string("validation_resend")),
            delay = string("delay")?.toLongOrNull() ?: 0L,
            codeLength = string("code_length")?.toIntOrNull() ?: 0,
            hasCode = string("code") != null,
            code = string("code"),
            phone = string("phone"),
            email = string("email"),
            login = string("login"),
            passkey = string("passkey")
        )
    }
}
