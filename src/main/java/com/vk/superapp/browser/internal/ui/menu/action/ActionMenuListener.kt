package com.vk.superapp.browser.internal.ui.menu.action

import com.vk.superapp.browser.internal.cache.BrowserState

/**
 * The action menu as its rows see it: the mini app's bridge state (the state the page's bridge
 * keeps) and the handling of a tapped other action.
 */
internal interface ActionMenuListener : ActionSectionMarker {
    val appBridgeState: BrowserState

    fun onOtherActionClick(action: OtherAction)
}
