/*
 * Handles a finished subscription order: closes the dialog held in the shared reference, then
 * reports an unknown client error for the held method if the order failed.
 */
package com.vk.superapp.browser.ui

import com.vk.superapp.api.internal.requests.app.AppOrder
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.core.ui.Dismissible
import kotlin.jvm.internal.Ref

private class SubscriptionResultHandler(
    private val dialogRef: Ref.ObjectRef<Dismissible?>,
    private val browserView: VkBrowserView,
    private val method: JsApiMethodType
) : (AppOrder) -> Unit {

    override fun invoke(order: AppOrder) {
        // An empty reference skips the dismiss.
        dialogRef.element?.dismiss()
        if (order is AppOrder.FailedOrder) {
            browserView.bridge.sendClientError(method, VkAppsErrors.Client.UNKNOWN_ERROR, null)
        }
    }
}
