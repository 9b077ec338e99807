package com.vk.superapp.browser.ui

import com.vk.superapp.core.ui.Dismissible

/**
 * Callback that hides the progress dialog and retries the payment.
 */
internal class PaymentRetryCallback(
    private val browserView: VkBrowserView,
    private val requestCode: Int
) : (Dismissible) -> Unit {

    override fun invoke(dismissible: Dismissible) {
        // The dialog is only hidden, not dismissed, and the same instance is handed to the retry.
        dismissible.hideImmediately()
        browserView.retryPayment(dismissible, requestCode)
    }
}
