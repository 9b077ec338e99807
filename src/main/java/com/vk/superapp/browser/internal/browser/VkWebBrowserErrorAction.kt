/*
 * Reports a failed WebView creation to the browser view's host as an error.
 */
package com.vk.superapp.browser.internal.browser

import com.vk.superapp.browser.ui.VkBrowserFragment
import com.vk.superapp.browser.ui.VkBrowserView

internal class VkWebBrowserErrorAction(
    private val holder: VkBrowserView
) : () -> Unit {

    /**
     * The host must implement VkBrowserFragment.VkBrowserFragmentListener, or the cast throws.
     */
    override fun invoke() {
        (holder.host as VkBrowserFragment.VkBrowserFragmentListener).onError(NullPointerException("Failed to create WebView"))
    }

}
