/*
 * Confirm-sheet callback for the order box. Dismissal reports USER_DENIED for SHOW_ORDER_BOX
 * through the bridge. A result turns the checkbox state into an AutoBuyStatus and sends it to the
 * view with the app id and order id.
 */
package com.vk.superapp.browser.ui

import com.vk.superapp.api.dto.app.AutoBuyStatus
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.api.dto.app.WebOrderItem
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.ui.sheet.VkOrderConfirmSheetDialog
import com.vk.superapp.core.errors.VkAppsErrors

class AutoBuyConfirmListener(
    @JvmField val browserView: VkBrowserView,
    @JvmField val app: WebApiApplication,
    @JvmField val autoBuyInfo: WebOrderItem
) : VkOrderConfirmSheetDialog.ConfirmCallback {

    override fun onDismiss() {
        browserView.bridge.sendError(JsApiMethodType.SHOW_ORDER_BOX, VkAppsErrors.Client.USER_DENIED, null)
    }

    override fun onResult(bool: Boolean?) {
        // A null result maps to DISABLED rather than UNCHECKED.
        val autoBuyStatus = when (bool) {
            true -> AutoBuyStatus.CHECKED
            false -> AutoBuyStatus.UNCHECKED
            null -> AutoBuyStatus.DISABLED
        }
        val appId = app.id
        val orderId = autoBuyInfo.orderId
        // A missing confirm hash is sent as an empty string.
        val confirmHash = autoBuyInfo.confirmHash ?: ""
        browserView.setAutoBuyStatus(autoBuyStatus, appId, orderId, confirmHash)
    }
}
