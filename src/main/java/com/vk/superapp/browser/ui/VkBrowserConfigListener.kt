/*
 * Stores a status and navigation bar config in the browser state's data only when it is marked
 * persistent; a non-persistent config changes nothing here.
 */
package com.vk.superapp.browser.ui

import app.nav.StatusNavBarConfig
import browser.statusbar.StatusBarController
import com.vk.superapp.browser.internal.cache.BrowserState

class VkBrowserConfigListener(private val view: VkBrowserView) : StatusBarController.Listener {

    fun applyConfig(statusNavBarConfig: StatusNavBarConfig, persistent: Boolean) {
        view.browserListener as VkBrowserFragment.VkBrowserFragmentListener
        if (persistent) {
            (view.browserState.state as BrowserState).data.statusNavBarConfig = statusNavBarConfig
        }
    }
}
