/*
 * Receives the Instagram share outcome: true reports an INSTAGRAM share through the bridge, and
 * false reports UNKNOWN_ERROR for the SHARE method, so one report follows each call.
 */
package com.vk.superapp.browser.internal.bridges.js

import com.vk.superapp.browser.internal.bridges.BridgeErrorReporters
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.data.ShareType
import com.vk.superapp.core.errors.VkAppsErrors

internal class InstagramShareCallback(private val bridge: JsVkBrowserCoreBridge) : (Boolean) -> Unit {
  override fun invoke(shared: Boolean) {
    if (shared) {
      JsVkBrowserCoreBridge.reportShare(bridge, ShareType.INSTAGRAM)
    } else {
      BridgeErrorReporters.BridgeErrorReporter.report(
        bridge, JsApiMethodType.SHARE, VkAppsErrors.Client.UNKNOWN_ERROR
      )
    }
  }
}
