/*
 * Retries the order-info fetch. It hides the progress dialog immediately, then passes that same
 * dialog, together with the stored application and order info, to retryOrderInfo. The retry
 * therefore runs with the parameters of the first attempt.
 */
package com.vk.superapp.browser.ui

import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.browser.internal.bridges.js.features.OrderInfoFeatures.OrderInfo
import com.vk.superapp.core.ui.Dismissible

/**
 * Retry action for payment confirmation flow — re-fetches order info.
 */
internal class OrderConfirmRetryAction(
    private val progressDialog: Dismissible,
    private val browserView: VkBrowserView,
    private val application: WebApiApplication,
    private val orderInfo: OrderInfo
) : () -> Unit {

    override fun invoke() {
        progressDialog.hideImmediately()
        browserView.retryOrderInfo(progressDialog, application, orderInfo)
    }
}
