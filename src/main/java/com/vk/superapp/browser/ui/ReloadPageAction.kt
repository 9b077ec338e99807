/*
 * Reloads the browser view each time it is invoked.
 */
package com.vk.superapp.browser.ui

private class ReloadPageAction(private val browserView: VkBrowserView) : () -> Unit {
    override operator fun invoke() {
        browserView.reload()
    }
}
