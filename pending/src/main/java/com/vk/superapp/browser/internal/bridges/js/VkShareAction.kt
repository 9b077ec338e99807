/*
 * Sends the text, or the holder's default link when the text is blank, as an event to the bridge
 * view along with the optional message, then reports a VK share; without a bridge holder nothing
 * happens.
 */
package com.vk.superapp.browser.internal.bridges.js

import com.vk.superapp.browser.internal.data.ShareType
import app.share.model.ShareMessage

internal class VkShareAction(
  private val bridge: JsVkBrowserCoreBridge,
  private val text: String,
  private val message: ShareMessage?
) : () -> Unit {
  override fun invoke() {
    bridge.bridgeHolder?.let {
      val actualText = text.ifBlank { it.getDefaultLink() }
      it.getBridgeView()!!.sendEvent(actualText, message)
      JsVkBrowserCoreBridge.reportShare(bridge, ShareType.VK)
    }
  }
}
