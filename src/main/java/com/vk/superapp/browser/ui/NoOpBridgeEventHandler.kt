/*
 * Accepts any bridge event and does nothing with it.
 */
package com.vk.superapp.browser.ui

import com.vk.superapp.base.js.bridge.data.BridgeEvent

private object NoOpBridgeEventHandler : Function1<BridgeEvent, Unit> {
    override fun invoke (event: BridgeEvent) {}
}
