/*
 * Saves the order and method as the browser view's pending purchase and flags it, then tells the
 * web app that the user denied the subscription box.
 */
package com.vk.superapp.browser.ui

import bridges.SuperappBridges
import com.vk.superapp.api.dto.app.WebSerializedOrderItem
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.core.errors.VkAppsErrors

internal class SubscriptionDeferHandler(
    private val browserView: VkBrowserView,
    private val order: WebSerializedOrderItem,
    private val method: JsApiMethodType
) : () -> Unit {

    override fun invoke() {
        SuperappBridges.getUiRouterBridge()
        browserView.hasPendingOrder = true
        browserView.pendingOrder = order
        browserView.pendingMethod = method
        // The reply uses SHOW_SUBSCRIPTION_BOX, not the held method.
        browserView.bridge.sendClientError(JsApiMethodType.SHOW_SUBSCRIPTION_BOX, VkAppsErrors.Client.USER_DENIED, null)
    }
}
