/*
 * Forwards taps on the action menu's personal banner to the hosting VkBrowserView. A banner tap
 * goes to its banner handler, and a link tap opens the URL through the links bridge.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import android.net.Uri
import bridges.SuperappBridges
import com.vk.superapp.api.dto.personal.BannerType
import com.vk.superapp.browser.internal.ui.banner.PersonalBannerView
import com.vk.superapp.browser.ui.VkBrowserView

internal class BannerActionListener(val holder: BannerViewHolder) : PersonalBannerView.BannerListener {

    /**
     * This assumes the holder's listener is an ActionMenuListener whose container is a
     * VkBrowserView. If not, the casts throw ClassCastException.
     */
    override fun onBannerClick(type: BannerType?) {
        ((holder.listener as ActionMenuListener).container as VkBrowserView).handleBannerClick(type)
    }

    override fun onUrlClick(url: String) {
        val presenter = holder.listener as ActionMenuListener
        val browser = presenter.container as VkBrowserView
        SuperappBridges.getLinksBridge().openUri(browser.context, Uri.parse(url))
    }
}
