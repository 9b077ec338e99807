/*
 * Applies the order id and link from an OrderIdResult, with the work posted through rootView. When
 * a link is present, the order id is stored on the view before the link is launched, so the
 * payment result handler can include it in its success reply.
 */
package com.vk.superapp.browser.ui

import bridges.SuperappBridges
import com.vk.superapp.api.dto.app.WebApiApplication
import payments.OrderIdResult

internal class OrderLinkCallback(
    private val browserView: VkBrowserView,
    private val app: WebApiApplication
) : (OrderIdResult) -> Unit {

    override fun invoke(result: OrderIdResult) {
        browserView.rootView?.post {
            applyOrderLink(result, browserView, app)
        }
    }

    private companion object {
        private fun applyOrderLink(result: OrderIdResult, browserView: VkBrowserView, app: WebApiApplication) {
            val link = result.link
            val orderId = result.orderId
            // A null link leaves browserView.orderId unchanged and launches nothing.
            if (link != null) {
                browserView.orderId = orderId
                SuperappBridges.linksBridge.linkLaunch(browserView.context, app, link)
            }
        }
    }
}
