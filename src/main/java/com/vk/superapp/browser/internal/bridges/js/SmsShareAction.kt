/*
 * Opens an SMS composer prefilled with the text, through the bridge view when the bridge is
 * available or as a chooser from the context, then reports an SMS share.
 */
package com.vk.superapp.browser.internal.bridges.js

import android.content.Intent
import android.net.Uri
import com.vk.superapp.browser.R
import com.vk.superapp.browser.internal.data.ShareType

internal class SmsShareAction(
  private val bridge: JsVkBrowserCoreBridge,
  private val text: String
) : () -> Unit {
  override fun invoke() {
    // Without a context nothing is launched or reported.
    val context = bridge.context ?: return
    val android = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"))
      .putExtra(Intent.EXTRA_TEXT, text)
      .putExtra("sms_body", text)
    if (bridge.isBridgeAvailable()) {
      bridge.bridgeHolder?.getBridgeView()?.startActivityForResult(android)
    } else {
      context.startActivity(Intent.createChooser(android, bridge.context?.getString(R.string.vk_apps_share)))
    }
    JsVkBrowserCoreBridge.reportShare(bridge, ShareType.SMS)
  }
}
