/*
 * Exposes two email steps as extensions on SuperappAuthApi. validateEmail builds an
 * auth.validateEmail request by hand. confirmEmail passes a ready EmailConfirmation command built
 * from the sid and code. Both go through the same executor and return untyped Observables.
 */
package com.vk.superapp.api.contract

import requests.toApiCommand
import requests.configureRequest
import api.RootReplyParser
import requests.ApiRequestExecutor
import auth.response.EmailConfirmation
import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.generated.ApiRequest
import io.reactivex.rxjava3.core.Observable

/**
 * @param sid the Sid code
 * @param email the Email
 */
public fun SuperappAuthApi.validateEmail(
    sid: String,
    email: String? = null
): Observable<*> {
    // Read from the shared api config each time this function is called.
    val clientId: Int = SuperappApiCore.apiConfig.appId

    val request = ApiRequest(
        method = "auth.validateEmail",
        mapper = RootReplyParser<BaseOkResponseDto>(BaseOkResponseDto::class.java),
    )
    request.addParam("sid", sid)
    request.addParam("client_id", clientId)
    // email is added only when it is non-null; otherwise the request carries just sid and
    // client_id.
    email?.let { request.addParam("email", it) }
    val command = toApiCommand(request)
    // Runs on the finished command, after all params have been added.
    configureRequest(command)
    return ApiRequestExecutor.toObservable(command, SuperappApiCore.apiManager, null, null, "", false)
}

/**
 * @param sid the Sid
 * @param code the Code from email
 */
public fun SuperappAuthApi.confirmEmail(
        sid: String,
        code: String,
): Observable<*> {
    return ApiRequestExecutor.toObservable(EmailConfirmation(sid, code, true), SuperappApiCore.apiManager, null, null, "", false)

}
