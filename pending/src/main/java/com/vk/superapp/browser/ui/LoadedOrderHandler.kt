/*
 * Turns a loaded order into a call that opens the browser view's payment form for the held method
 * and application, and returns whatever that call returns.
 */
package com.vk.superapp.browser.ui

import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.api.internal.requests.app.AppOrder
import com.vk.superapp.browser.internal.bridges.JsApiMethodType

private class LoadedOrderHandler(
    private val browserView: VkBrowserView,
    private val method: JsApiMethodType,
    private val application: WebApiApplication
) : (AppOrder.LoadedOrder) -> Any? {

    override fun invoke(loadedOrder: AppOrder.LoadedOrder): Any? {
        return browserView.openPaymentForm(method, application, loadedOrder.order)
    }
}
