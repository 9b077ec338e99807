/*
 * Reports a failed order-link request for SHOW_GOODS_ORDER_BOX, with the throwable wrapped by
 * VkAppsErrors.create; no dialog is involved.
 */
package com.vk.superapp.browser.ui

import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.core.errors.VkAppsErrors

internal class OrderLinkErrorCallback(
    private val browserView: VkBrowserView
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        browserView.errorReporter.reportError(JsApiMethodType.SHOW_GOODS_ORDER_BOX, VkAppsErrors.create(e))
    }
}
