package com.vk.superapp.browser.ui

import android.view.View

private class ViewClickHandler(
    private val browserView: VkBrowserView
) : (View) -> Unit {

    /**
     * Any click is accepted and ignored.
     */
    override fun invoke(view: View) {
        // Intentionally does nothing
    }
}
