/*
 * Reports a failed app-info update to the view's callback as an IllegalStateException.
 */
package com.vk.superapp.browser.ui

private class ErrorFailureCallback(private val browserView: VkBrowserView) : () -> Unit {
    override operator fun invoke() = browserView.callback.onError(IllegalStateException("Failed to update app info"))
}
