package com.vk.superapp.browser.internal.browser

import com.vk.superapp.browser.ui.VkBrowserFragment
import com.vk.superapp.browser.ui.VkBrowserView as BrowserHostHolder

internal class VkWebBrowserErrorAction(
    private val holder: BrowserHostHolder
) : () -> Unit {

    /**
     * The cast throws if the host is not a VkBrowserFragmentListener.
     */
    override fun invoke() {
        (holder.host as VkBrowserFragment.VkBrowserFragmentListener).onError(NullPointerException("Failed to create WebView"))
    }

}
