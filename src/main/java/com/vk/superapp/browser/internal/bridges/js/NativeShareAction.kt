/*
 * Launches a plain-text send intent carrying the text, through the bridge view when the bridge is
 * available or as a chooser from the bridge context. It then reports a NATIVE share, or
 * UNKNOWN_ERROR if nothing launched.
 */
package com.vk.superapp.browser.internal.bridges.js

import android.content.Intent
import com.vk.superapp.browser.R
import com.vk.superapp.browser.internal.bridges.BridgeErrorReporter
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.data.ShareType
import com.vk.superapp.core.errors.VkAppsErrors

internal class NativeShareAction(
  private val bridge: JsVkBrowserCoreBridge,
  private val text: String
) : () -> Unit {
  override fun invoke() {
    val android = Intent(Intent.ACTION_SEND)
      .setType("text/plain")
      .putExtra(Intent.EXTRA_TEXT, text)
    // Unit when launched, null when the view or context is missing.
    val reported = if (bridge.isBridgeAvailable()) {
      bridge.bridgeHolder?.getBridgeView()?.let {
        it.startActivityForResult(android, Intent.FLAG_ACTIVITY_NEW_TASK)
        Unit
      }
    } else {
      bridge.context?.let {
        val chooser = Intent.createChooser(android, it.getString(R.string.vk_apps_share))
        // Starting an activity from a non-activity context requires the new-task flag.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        it.startActivity(chooser)
        Unit
      }
    }
    if (reported != null) {
      JsVkBrowserCoreBridge.reportShare(bridge, ShareType.NATIVE)
    } else {
      BridgeErrorReporter.report(
        bridge = bridge, method = JsApiMethodType.SHARE,
        error = VkAppsErrors.Client.UNKNOWN_ERROR
      )
    }
  }
}
