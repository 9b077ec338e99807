/*
 * Confirm-sheet callback for the goods order box. Dismissal reports USER_DENIED for
 * SHOW_GOODS_ORDER_BOX. Any result, whatever its value, creates an order through
 * goodsOrders.createOrder. The request runs on the io scheduler and delivers on the main thread
 * under a progress indicator. Its single result goes to OrderLinkCallback and any error goes to
 * OrderLinkErrorCallback. The subscription is kept in the view's disposables.
 */
package com.vk.superapp.browser.ui

import api.RootReplyParser
import com.vk.auth.main.Function1EventDispatcher
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.api.generated.ApiRequest
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.ui.sheet.VkOrderConfirmSheetDialog
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.core.extensions.withProgress
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import payments.OrderIdResult
import requests.toApiCommand

class GoodsOrderConfirmListener(
    @JvmField val browserView: VkBrowserView,
    @JvmField val app: WebApiApplication,
    @JvmField val itemId: String
) : VkOrderConfirmSheetDialog.ConfirmCallback {

    override fun onDismiss() {
        browserView.bridge.sendError(JsApiMethodType.SHOW_GOODS_ORDER_BOX, VkAppsErrors.Client.USER_DENIED, null)
    }

    override fun onResult(bool: Boolean?) {
        val appId = app.id
        val request = ApiRequest<OrderIdResult>("goodsOrders.createOrder", RootReplyParser(OrderIdResult::class.java))
        // The app id is converted with toInt() before it is added to the request.
        request.addIntInRange("app_id", appId.toInt(), 0)
        request.addStringInRange("item_id", itemId)
        val observableFirstOrDefault = toApiCommand(request).toObservable(null)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        // singleOrError makes the chain fail if the observable completes without emitting or emits
        // more than one item.
        val observableWithProgress = observableFirstOrDefault.singleOrError().withProgress(browserView.context)
        @Suppress("UNCHECKED_CAST")
        val function1Consumer = Function1Consumer(OrderLinkCallback(browserView, app) as (Any?) -> Any?, 1)
        @Suppress("UNCHECKED_CAST")
        val errorDispatcher = Function1EventDispatcher(OrderLinkErrorCallback(browserView) as (Any?) -> Any?, 7)
        // Success goes to OrderLinkCallback, and errors to OrderLinkErrorCallback.
        val observer = ConsumerSingleObserver(function1Consumer, errorDispatcher)
        observableWithProgress.subscribe(observer)
        // Registering the observer lets the view dispose of it, which cancels a request that is
        // still in flight.
        browserView.disposables.add(observer)
    }
}
