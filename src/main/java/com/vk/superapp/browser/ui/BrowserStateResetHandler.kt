/*
 * No-argument callback that resets the browser view, passing null.
 */
package com.vk.superapp.browser.ui

private class BrowserStateResetHandler(
    private val browserView: VkBrowserView
) : () -> Unit {

    override fun invoke() {
        browserView.reset(null)
    }
}
