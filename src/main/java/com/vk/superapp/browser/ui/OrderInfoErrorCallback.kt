/*
 * Handles a failed order-info fetch. The progress dialog is dismissed and the error, wrapped by
 * VkAppsErrors.create, is reported for SHOW_ORDER_BOX. Unlike the success path, nothing is posted
 * to the view.
 */
package com.vk.superapp.browser.ui

import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.core.ui.Dismissible

/**
 * Callback invoked when order info fetch fails.
 */
internal class OrderInfoErrorCallback(
    private val progressDialog: Dismissible,
    private val browserView: VkBrowserView
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        progressDialog.dismiss()
        browserView.errorReporter.reportError(JsApiMethodType.SHOW_ORDER_BOX, VkAppsErrors.create(e))
    }
}
