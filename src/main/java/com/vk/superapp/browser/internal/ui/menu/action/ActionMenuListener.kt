package com.vk.superapp.browser.internal.ui.menu.action

import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.bridges.SuperappAnalyticsBridge
import com.vk.superapp.browser.internal.cache.BrowserState
import com.vk.superapp.browser.ui.VkBrowserView

/**
 * The action menu as its rows see it: the mini app's bridge state (the state the page's bridge
 * keeps), the app and browser view it is for, why it closed, and the handling of a tapped other action.
 */
internal interface ActionMenuListener : ActionSectionMarker {
    val appBridgeState: BrowserState

    val app: WebApiApplication

    val container: VkBrowserView

    var closeCause: SuperappAnalyticsBridge.ActionMenuCloseCause?

    /** The sheet's layout: whether it is shown wide. */
    val config: MenuConfig

    fun onOtherActionClick(action: OtherAction)

    /** A tapped entry of the horizontal row. */
    fun onActionSelected(action: HorizontalAction)

    interface MenuConfig {
        fun isWideScreen(): Boolean
    }
}
