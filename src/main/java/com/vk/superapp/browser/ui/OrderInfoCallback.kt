/*
 * Receives the fetched order item for SHOW_ORDER_BOX and decides what the user sees. invoke always
 * dismisses the progress dialog first. A null item is reported as USER_DENIED; otherwise
 * processOrderInfo is posted through rootView, and skipped if rootView is null. A LOADED item
 * either goes straight to setAutoBuyStatus when auto-buy is enabled, or opens a confirmation sheet
 * whose listener holds the app and the item. Any other status opens a retry sheet whose action
 * requests the order info again with the original dialog and parameters.
 */
package com.vk.superapp.browser.ui

import com.vk.core.extensions.getQuantityString
import com.vk.superapp.api.dto.app.AutoBuyStatus
import com.vk.superapp.api.dto.app.Status
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.api.dto.app.WebOrderItem
import com.vk.superapp.browser.R
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.features.OrderInfoFeatures.OrderInfo
import com.vk.superapp.browser.internal.ui.sheet.VkOrderConfirmSheetDialog
import com.vk.superapp.browser.internal.ui.sheet.VkOrderRetryPurchaseSheetDialog
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.core.ui.Dismissible

/**
 * Callback fired when order info is fetched from backend. Shows confirmation sheet.
 */
internal class OrderInfoCallback(
    private val progressDialog: Dismissible,
    private val browserView: VkBrowserView,
    private val application: WebApiApplication,
    private val orderParams: OrderInfo
) : (WebOrderItem?) -> Unit {

    override fun invoke(orderItem: WebOrderItem?) {
        progressDialog.dismiss()
        if (orderItem != null) {
            browserView.rootView?.post {
                processOrderInfo(orderItem, browserView, application, progressDialog, orderParams)
            }
        } else {
            browserView.errorReporter.sendError(JsApiMethodType.SHOW_ORDER_BOX, VkAppsErrors.Client.USER_DENIED)
        }
    }

    private companion object {
        private fun processOrderInfo(
            orderItem: WebOrderItem,
            browserView: VkBrowserView,
            app: WebApiApplication,
            progressDialog: Dismissible,
            orderInfo: OrderInfo
        ) {
            val status = orderItem.status
            val context = browserView.context
            when (status) {
                Status.LOADED -> {
                    // With auto-buy enabled, no sheet is shown. The order is passed on with
                    // AutoBuyStatus.NULL, and an empty string stands in for a missing confirmHash.
                    if (orderItem.isAutoBuyEnabled) {
                        browserView.setAutoBuyStatus(
                            AutoBuyStatus.NULL,
                            app.id,
                            orderItem.orderId,
                            orderItem.confirmHash.orEmpty()
                        )
                    } else {
                        val openConfirmationSheet = VkOrderConfirmSheetDialog(
                            context,
                            AutoBuyConfirmListener(browserView, app, orderItem)
                        )
                        val name = orderItem.name.orEmpty()
                        val checkboxVisible = orderItem.isAutoBuyCheckboxVisible
                        val checked = orderItem.isAutoBuyChecked
                        val options = VkOrderConfirmSheetDialog.ConfirmOptions(checkboxVisible, checked)
                        // Amount is rendered via plural string resource.
                        val price = orderItem.price
                        val priceText = context.getQuantityString(R.plurals.vk_app_points, price)
                        // Names longer than 48 characters are cut to their first 48 and get an
                        // ellipsis. For example, a 60-character name becomes 49 characters, while
                        // a name of exactly 48 stays whole.
                        val title = if (name.length > 48) {
                            val substring = name.substring(0, 48)
                            "$substring…"
                        } else {
                            name
                        }
                        val infoText =
                            context.getString(R.string.vk_app_order_info, title, priceText)
                        // The balance is formatted with the same plural resource as the price.
                        val balanceText = context.getString(
                            R.string.vk_app_order_balance,
                            context.getQuantityString(R.plurals.vk_app_points, orderItem.balance)
                        )
                        // The url is null when the item has no images or getSize(72) returns null,
                        // and it goes into the model unchanged.
                        val url = orderItem.images?.getSize(72)?.url
                        val model = VkOrderConfirmSheetDialog.ConfirmModel(
                            infoText,
                            balanceText,
                            url,
                            options
                        )
                        openConfirmationSheet.show(model)
                    }
                }

                else -> {
                    // Any status other than LOADED offers a retry. The listener is tagged with
                    // SHOW_ORDER_BOX, and its action fetches the order info again through
                    // OrderConfirmRetryAction.
                    VkOrderRetryPurchaseSheetDialog(
                        context,
                        OrderRetryListener(
                            browserView,
                            JsApiMethodType.SHOW_ORDER_BOX,
                            OrderConfirmRetryAction(
                                progressDialog,
                                browserView,
                                app,
                                orderInfo
                            )
                        )
                    )
                        .show()
                }
            }
        }
    }
}
