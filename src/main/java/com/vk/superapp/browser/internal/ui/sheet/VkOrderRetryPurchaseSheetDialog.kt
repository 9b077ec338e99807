/*
 * Shows a bottom sheet that offers to retry a purchase. The listener given to the constructor is
 * stored as a host and cast back to OrderRetryListener inside each handler. The retry button
 * dismisses the sheet and invokes the listener's callback. The close button and cancelling both
 * send a USER_DENIED error for the listener's method over its browser bridge.
 */
package com.vk.superapp.browser.internal.ui.sheet

import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.superapp.browser.R
import com.vk.superapp.browser.ui.OrderRetryListener
import com.vk.superapp.core.errors.VkAppsErrors

internal class VkOrderRetryPurchaseSheetDialog(
    private val context: Context,
    listener: OrderRetryListener
) {

    /**
     * Held as RetryPurchaseHost. Every handler casts it back, and the cast succeeds because it is
     * always the OrderRetryListener passed in.
     */
    private val host: RetryPurchaseHost = listener

    /**
     * Assigned only once the builder has shown the sheet. The click handlers read it when a button
     * is clicked, not when they are created.
     */
    private var sheet: ModalBottomSheet? = null

    fun show() {
        val view = LayoutInflater.from(context).inflate(R.layout.vk_dialog_order_retry_purchase, null, false)

        view.findViewById<Button>(R.id.order_info_button)!!.setOnClickListener {
            sheet?.dismiss()
            // The retry button runs the host's retry.
            (host as OrderRetryListener).callback.invoke()
        }
        view.findViewById<Button>(R.id.order_close_button)!!.setOnClickListener {
            // Closing reports that the user declined the purchase, as cancelling does
            (host as OrderRetryListener).let { it.browserView.bridge.sendError(it.method, VkAppsErrors.Client.USER_DENIED, null) }
            sheet?.dismiss()
        }
        sheet = ModalBottomSheet.Builder(context)
            .setView(view)
            .withFullWidthView()
            .setOnCancelListener {
                // Cancelling the sheet reports that the user declined the purchase
                val retryListener = host as OrderRetryListener
                retryListener.browserView.bridge.sendError(
                    retryListener.method,
                    VkAppsErrors.Client.USER_DENIED,
                    null
                )
            }
            .show(TAG)
    }

    interface RetryPurchaseHost

    private companion object {
        const val TAG = "retry_purchase"
    }
}
