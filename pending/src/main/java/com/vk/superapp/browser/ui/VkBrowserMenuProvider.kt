/*
 * Builds the browser menu factory from the fragment behind the view's callback, passing it the
 * context, the presenter, the browser view and the browser's debug flag. The callback must be a
 * VkBrowserFragment.BrowserViewCallback, or the cast throws ClassCastException.
 */
package com.vk.superapp.browser.ui

import collectionutils.SetUtils
import com.vk.superapp.SuperappBrowserCore
import com.vk.superapp.browser.ui.menu.VkBrowserMenuFactory

private class VkBrowserMenuProvider(private val browserView: VkBrowserView) : () -> VkBrowserMenuFactory {
    override fun invoke(): VkBrowserMenuFactory {
        val callback = browserView.callback as VkBrowserFragment.BrowserViewCallback
        val menuItems = J_2.z(
            2131429108,
            2131429115,
            2131429119,
            2131429117,
            2131429116,
            2131429109,
            2131429118,
            2131429112,
            2131429114
        )
        // When the menu settings have null item ids, this falls back to a one-element set holding
        // 2131429117, which also appears in menuItems.
        val enterCacheMenuItems = SuperappBrowserCore.settings.menuSettings.itemIds ?: SetUtils.singletonSetOf(2131429117)
        val fragment = callback.fragment
        val context = fragment.requireContext()
        val uiPresenter = fragment.requirePresenter()
        val anchorView = fragment.requireBrowserView()
        // The same browser view is passed as both the anchor and the container.
        val containerView = fragment.requireBrowserView()
        // The result of this call is not used.
        J_2.w(menuItems, enterCacheMenuItems)
        val checks = fragment.requireBrowser().state.data.isDebugEnabled
        return VkBrowserMenuFactory(context, uiPresenter, anchorView, containerView, checks)
    }
}
