package com.vk.superapp.bridges

import com.vk.api.sdk.VKApiManager
import com.vk.superapp.api.internal.ApiRequest
import com.vk.superapp.api.internal.quietCall
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.json.JSONObject

/** A request of [method] whose answer [parse] reads from the API's JSON. */
internal class JsonApiRequest<T>(method: String, private val parse: (JSONObject) -> T) : ApiRequest<T>(method) {
    override fun parseResponse(responseJson: JSONObject): T = parse(responseJson)
}

/**
 * Sends [request] through [manager] off the main thread; the answer is heard on the main thread. A
 * call disposed while it is out ends quietly.
 */
internal fun <T : Any> callOffMain(manager: () -> VKApiManager, request: ApiRequest<T>): Observable<T> =
    quietCall { request.execute(manager()) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
