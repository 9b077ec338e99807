package com.vk.auth.createvkemail

import api.RootReplyParser
import app.email.EmailCreationResponseDto
import auth.email.EmailCreationResponse
import com.vk.superapp.api.generated.ApiRequest
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import requests.configureRequest
import requests.toApiCommand

/**
 * Whether a mailbox name is free (email.checkUsername, with the sign-up's sid), answered as an
 * EmailCreationResponseDto: its status, the reason it is not and free names to offer.
 */
object CreateVkEmailRequests {

    fun checkUsername(username: String, sid: String?): Observable<EmailCreationResponse> {
        val call = ApiRequest("email.checkUsername", RootReplyParser<EmailCreationResponseDto>(EmailCreationResponseDto::class.java))
        call.addParam("username", username)
        sid?.let { call.addParam("sid", it) }
        val request = toApiCommand(call)
        configureRequest(request)
        return request.toObservable(null)
            .map { EmailCreationResponse(it.status, it.reason, it.suggestions) }
            .observeOn(AndroidSchedulers.mainThread())
    }
}
