package com.vk.superapp.browser.ui

import bridges.VkUiRouterBridge
import com.vk.superapp.api.dto.app.WebSerializedOrderItem
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.core.errors.VkAppsErrors

private class SubscriptionDeferHandler(
    private val browserView: VkBrowserView,
    private val order: WebSerializedOrderItem,
    private val method: JsApiMethodType
) : () -> Unit {

    override fun invoke() {
        VkUiRouterBridge.getInstance()
        // The order and method are kept on the view for later, yet the web app is told USER_DENIED
        // now.
        browserView.hasPendingOrder = true
        browserView.pendingOrder = order
        browserView.pendingMethod = method
        browserView.bridge.sendClientError(JsApiMethodType.SHOW_SUBSCRIPTION_BOX, VkAppsErrors.Client.USER_DENIED, null)
    }
}
