package com.vk.auth.main

import api.RootReplyParser
import com.google.gson.JsonObject
import com.vk.superapp.api.generated.ApiRequest
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import requests.configureRequest
import requests.toApiCommand

/**
 * The new account's request (auth.signup): the data the sign-up screens gathered, with the sid of
 * the phone's validation. The reply's `mid` is the new user's id.
 */
object SignUpRequests {

    /** The new user's id, heard on the main thread. */
    fun signUp(data: SignUpDataHolder): Observable<Long> {
        val call = ApiRequest("auth.signup", RootReplyParser<JsonObject>(JsonObject::class.java))
        data.firstName?.let { call.addParam("first_name", it) }
        data.lastName?.let { call.addParam("last_name", it) }
        data.birthday?.let { call.addParam("birthday", it.toString()) }
        call.addParam("sex", data.gender.id.toString())
        data.phone?.let { call.addParam("phone", it) }
        data.password?.let { call.addParam("password", it) }
        data.email?.let { call.addParam("email", it) }
        data.sid?.let { call.addParam("sid", it) }
        val request = toApiCommand(call)
        configureRequest(request)
        return request.toObservable(null)
            .map { it.get("mid")?.takeIf { mid -> !mid.isJsonNull }?.asLong ?: 0L }
            .observeOn(AndroidSchedulers.mainThread())
    }
}
