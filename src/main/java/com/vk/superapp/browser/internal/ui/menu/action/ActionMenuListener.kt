package com.vk.superapp.browser.internal.ui.menu.action

import com.vk.superapp.base.js.bridge.AppBridgeState

/**
 * The action menu as its rows see it: the mini app's bridge state and the handling of a tapped
 * other action.
 */
internal interface ActionMenuListener : ActionSectionMarker {
    val appBridgeState: AppBridgeState

    fun onOtherActionClick(action: OtherAction)
}
