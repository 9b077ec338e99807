/*
 * Sends the body text to the image bridge's Instagram share when an activity can be reached, and
 * InstagramShareCallback reports the outcome; otherwise it reports UNKNOWN_ERROR for SHARE.
 */
package com.vk.superapp.browser.internal.bridges.js

import com.vk.superapp.browser.internal.bridges.BridgeErrorReporters
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.core.errors.VkAppsErrors
import bridges.SuperappBridges

internal class ShareTextAction(
  private val bridge: JsVkBrowserCoreBridge,
  private val subject: String,
  private val link: String,
  private val body: String
) : () -> Unit {
  override fun invoke() {
    // Null if the holder, its view or the activity is missing, which leads to the error report.
    val activity = bridge.bridgeHolder?.getBridgeView()?.getActivity()
    if (activity != null) {
      SuperappBridges.getImageBridge().shareInstagram(
        activity, body, InstagramShareCallback(bridge)
      )
    } else {
      BridgeErrorReporters.BridgeErrorReporter.report(
        bridge, JsApiMethodType.SHARE, VkAppsErrors.Client.UNKNOWN_ERROR
      )
    }
  }
}
