/*
 * Handles a failed goods-order payment. The progress dialog is dismissed and the error is reported
 * for SHOW_GOODS_ORDER_BOX straight away, while the negative result sheet is deferred through
 * rootView.post. If rootView is null, the sheet is never shown.
 */
package com.vk.superapp.browser.ui

import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.ui.sheet.VkOrderResultSheetDialog
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.core.ui.Dismissible

/**
 * Callback handling payment flow errors, shows failed sheet dialog.
 */
internal class PaymentErrorCallback(
    private val progressDialog: Dismissible,
    private val browserView: VkBrowserView
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        progressDialog.dismiss()
        browserView.errorReporter.reportError(JsApiMethodType.SHOW_GOODS_ORDER_BOX, VkAppsErrors.create(e))
        browserView.rootView?.post {
            showNegativeResult(browserView)
        }
    }

    private companion object {
        private fun showNegativeResult(browserView: VkBrowserView) {
            // The app info for the sheet is read from bridgeState when the posted block runs, not
            // when the error arrived.
            VkOrderResultSheetDialog(browserView.context)
                .show(browserView.bridgeState.launchApp.appInfo, VkOrderResultSheetDialog.Mode.NEGATIVE)
        }
    }
}
