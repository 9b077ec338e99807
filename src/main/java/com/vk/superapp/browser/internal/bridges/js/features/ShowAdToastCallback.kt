/*
 * Shows a short toast with the ads-error text in the bridge's current context, and shows nothing
 * when that context is null.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import android.widget.Toast
import com.vk.superapp.browser.R

private class ShowAdToastCallback(
    private val delegate: JsAdsDelegateOld,
) : () -> Unit {

    override fun invoke() {
        val context = delegate.bridge.currentContext ?: return
        Toast.makeText(
            context,
            context.getText(R.string.vk_superapp_browser_toast_ads_error),
            Toast.LENGTH_SHORT
        ).show()
    }
}
