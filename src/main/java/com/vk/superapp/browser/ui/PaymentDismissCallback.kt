package com.vk.superapp.browser.ui

import com.vk.superapp.core.ui.Dismissible

/**
 * Callback receiving the progress dialog. Marks the payment request as processed.
 */
internal class PaymentDismissCallback(
    private val browserView: VkBrowserView,
    private val requestCode: Int
) : (Dismissible) -> Unit {

    override fun invoke(dismissible: Dismissible) {
        // Once this is true, a later result for this request code ends as user denied instead of
        // being retried.
        browserView.paymentResults[requestCode] = true
    }
}
