/*
 * Retries by reloading the browser view, the same call ReloadPageAction makes.
 */
package com.vk.superapp.browser.ui

private class RetryPageAction(private val browserView: VkBrowserView) : () -> Unit {
    override operator fun invoke() = browserView.reload()
}
