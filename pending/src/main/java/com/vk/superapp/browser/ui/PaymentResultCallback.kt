/*
 * Turns a PaymentResult into a reply for SHOW_GOODS_ORDER_BOX. invoke only posts the work through
 * rootView, and does nothing if rootView is null. handlePaymentResult then takes the first branch
 * that matches status and resultCode. It records the request code in paymentResults, dismisses the
 * progress dialog and shows a result sheet, or it hands the same dialog and request code to
 * retryPayment. The success reply carries whatever browserView.orderId holds when it runs.
 */
package com.vk.superapp.browser.ui

import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.ui.sheet.VkOrderResultSheetDialog
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.core.ui.Dismissible
import org.json.JSONObject
import payments.PaymentResult

/**
 * Callback handling the payment result of a goods order.
 */
internal class PaymentResultCallback(
    private val browserView: VkBrowserView,
    private val progressDialog: Dismissible,
    private val requestCode: Int
) : (PaymentResult) -> Unit {

    override fun invoke(paymentResult: PaymentResult) {
        browserView.rootView?.post {
            handlePaymentResult(paymentResult, browserView, requestCode, progressDialog)
        }
    }

    private companion object {
        private fun handlePaymentResult(
            paymentResult: PaymentResult,
            browserView: VkBrowserView,
            requestCode: Int,
            progressDialog: Dismissible
        ) {
            val status = paymentResult.status
            val result = paymentResult.resultCode
            val paymentResults = browserView.paymentResults
            val errorReporter = browserView.errorReporter
            val bridgeState = browserView.bridgeState
            val context = browserView.context

            when {
                // A status from 1 to 3 with resultCode 1 marks the request as handled, but only
                // status 1 counts as success. For example, status 2 with resultCode 1 still sends
                // UNKNOWN_ERROR and shows the negative sheet.
                status != null && status in 1..3 && result == 1 -> {
                    paymentResults.put(requestCode, true)
                    progressDialog.dismiss()
                    if (status == 1) {
                        val jsonResult = JSONObject().put("success", true)
                        jsonResult.put("order_id", browserView.orderId)
                        errorReporter.sendResult(JsApiMethodType.SHOW_GOODS_ORDER_BOX, result = jsonResult)
                        VkOrderResultSheetDialog(context)
                            .show(bridgeState.launchApp.appInfo, VkOrderResultSheetDialog.Mode.POSITIVE)
                    } else {
                        errorReporter.sendError(JsApiMethodType.SHOW_GOODS_ORDER_BOX, VkAppsErrors.Client.UNKNOWN_ERROR)
                        VkOrderResultSheetDialog(context)
                            .show(bridgeState.launchApp.appInfo, VkOrderResultSheetDialog.Mode.NEGATIVE)
                    }
                }

                // A resultCode of -1 reports UNKNOWN_ERROR whatever the status. For example,
                // status 1 with resultCode -1 skips the first branch and ends here.
                result == -1 -> {
                    paymentResults.put(requestCode, true)
                    progressDialog.dismiss()
                    errorReporter.sendError(JsApiMethodType.SHOW_GOODS_ORDER_BOX, VkAppsErrors.Client.UNKNOWN_ERROR)
                    VkOrderResultSheetDialog(context)
                        .show(bridgeState.launchApp.appInfo, VkOrderResultSheetDialog.Mode.NEGATIVE)
                }

                // An absent entry is not equal to false, so a request code that was never stored
                // also ends here with USER_DENIED. retryPayment is reached only when the entry is
                // explicitly false, resultCode is not 0 and neither earlier branch matched.
                paymentResults[requestCode] != false || result == 0 -> {
                    progressDialog.dismiss()
                    errorReporter.sendError(JsApiMethodType.SHOW_GOODS_ORDER_BOX, VkAppsErrors.Client.USER_DENIED)
                }

                else -> browserView.retryPayment(progressDialog, requestCode)
            }
        }
    }
}
