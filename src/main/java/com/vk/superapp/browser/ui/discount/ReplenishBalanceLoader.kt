/*
 * Click callback that fetches a balance replenishment link for the sheet. It flags the click and
 * sends store.getReplenishBalanceLink. It shows loading on subscribe and hides it in doFinally. On
 * the main thread it passes either the link string or the error's converted value to
 * ReplenishSuccessHandler. The subscription is added to the sheet's disposables, where disposing
 * it cancels the request and still hides loading.
 */
package com.vk.superapp.browser.ui.discount

import android.view.View
import api.RootReplyParser
import com.google.gson.JsonObject
import com.vk.auth.satauth.Function1Consumer
import com.vk.superapp.api.contract.SuperappResponseHandler
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.generated.ApiRequest
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions
import requests.toApiCommand

internal class ReplenishBalanceLoader(
    val sheet: PersonalDiscountModalBottomSheet
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        sheet.replenishClicked = true
        val inAppSupported = SuperappApiCore.isInAppSupported()
        // The reply's link is read from its `link`.
        val request = ApiRequest("store.getReplenishBalanceLink", RootReplyParser<JsonObject>(JsonObject::class.java))
        // For example, when in-app is supported, no_inapp is sent as false.
        request.addBoolean("no_inapp", !inAppSupported)
        val apiCall = toApiCommand(request)
        apiCall.isSilent = true
        val observable = apiCall.toObservable(null).observeOn(AndroidSchedulers.mainThread())
        val asSingle = observable.singleOrError()
        // A missing link field fails inside map and so reaches onErrorReturn below; typing the
        // result as Any lets the error value share the success path.
        val mapped: Single<Any> = asSingle.map { reply -> reply.get("link").asString }
        // A failure becomes its PaymentErrorInfo (the page to settle it on, if the error names one).
        val handled = mapped.onErrorReturn(SuperappResponseHandler(0)::apply)
        val observed = handled.doOnSubscribe(Function1Consumer<Disposable>(ReplenishLoadingHandler(sheet)))
        val single = observed.doFinally(HideLoadingRunnable(sheet))
        val observer = single.subscribe(Function1Consumer<Any>(ReplenishSuccessHandler(sheet)), Functions.ON_ERROR_MISSING)
        sheet.disposables.add(observer)
    }
}
