/*
 * No-argument callback that resets the browser view with null.
 */
package com.vk.superapp.browser.ui

private class ViewResetAction(
    private val browserView: VkBrowserView
) : () -> Unit {

    override fun invoke() {
        browserView.reset(null)
    }
}
