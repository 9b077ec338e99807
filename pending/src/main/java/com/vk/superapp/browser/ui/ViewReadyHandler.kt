/*
 * Marks the browser view ready, then runs VkBrowserView.onViewReady on it; the view argument is
 * ignored.
 */
package com.vk.superapp.browser.ui

import android.view.View

private class ViewReadyHandler(
    private val browserView: VkBrowserView
) : (View) -> Unit {

    override fun invoke(view: View) {
        browserView.isViewReady = true
        VkBrowserView.onViewReady(browserView)
    }
}
