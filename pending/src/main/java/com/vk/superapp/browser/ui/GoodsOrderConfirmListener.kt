package com.vk.superapp.browser.ui

import androidx.compose.foundation.text.f_2
import api.request.SuperappBridgeHelper
import com.vk.auth.main.Function1EventDispatcher
import com.vk.core.extensions.addTo
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.api.generated.ApiRequest
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.ui.sheet.VkOrderConfirmSheetDialog
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.core.extensions.withProgress
import io.reactivex.rxjava3.internal.operators.observable.L
import observers.ConsumerObserver

class GoodsOrderConfirmListener(
    @JvmField val browserView: VkBrowserView,
    @JvmField val app: WebApiApplication,
    @JvmField val itemId: String
) : VkOrderConfirmSheetDialog.ConfirmCallback {

    override fun onDismiss() {
        // Closing the sheet reports USER_DENIED to the mini app for SHOW_GOODS_ORDER_BOX.
        browserView.bridge.sendError(JsApiMethodType.SHOW_GOODS_ORDER_BOX, VkAppsErrors.Client.USER_DENIED, null)
    }

    override fun onResult(bool: Boolean?) {
        SuperappBridgeHelper.get()
        val appId = app.appId
        // Calls the goodsOrders.createOrder API method with app_id and item_id.
        val request = ApiRequest("goodsOrders.createOrder", f_2(4))
        request.addIntInRange("app_id", appId.toInt(), 0)
        request.addStringInRange("item_id", itemId)
        val observableFirstOrDefault = SuperappBridgeHelper.toObservable(request).K0(null)
        // Shows progress in the browser view's context while the request runs.
        val observableWithProgress = L(observableFirstOrDefault).withProgress(browserView.context)
        val function1Consumer = Function1Consumer(VkBrowserView.OrderLinkHandler(browserView, app), 1)
        val errorDispatcher = Function1EventDispatcher(VkBrowserView.BrowserViewHolder(browserView), 7)
        // Success goes to OrderLinkHandler, and errors go to the dispatcher built on the view
        // holder.
        val observer = ConsumerObserver(function1Consumer, errorDispatcher)
        observableWithProgress.subscribe(observer)
        // Registered in the view's disposables, so it is disposed along with the view's other
        // subscriptions.
        addTo(browserView.disposables, observer)
    }
}
