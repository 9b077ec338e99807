/*
 * Callback that calls reset(null) on the held browser view.
 */
package com.vk.superapp.browser.ui

private class ViewResetTask(
    private val browserView: VkBrowserView
) : () -> Unit {

    override fun invoke() {
        browserView.reset(null)
    }
}
