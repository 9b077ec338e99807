/*
 * Sends a request to any URL with an optional method name and params, running it on the io
 * scheduler.
 */
package com.vk.superapp.api.contract

import com.vk.superapp.api.internal.requests.common.CustomApiRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import schedulers.RxSchedulers

public class CustomApiRequester {

    public fun request(
        url: String,
        methodName: String?,
        params: HashMap<String, String>?
    ): Observable<*> {
        // A null methodName is sent as an empty string, and results are delivered on the Android
        // main thread.
        return CustomApiRequest.Builder.withUrl(url)
            .withMethodName(methodName.orEmpty())
            .withParams(params)
            .build()
            .rxSingle()
            .subscribeOn(RxSchedulers.io)
            .observeOn(AndroidSchedulers.mainThread())
    }
}
