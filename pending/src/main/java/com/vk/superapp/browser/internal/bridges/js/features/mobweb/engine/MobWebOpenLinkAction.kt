/*
 * Opens the URL from an OpenLink event's script parameters through BrowserLauncher with the
 * bridge's context, and shows a short error toast when the launch reports failure.
 */
package com.vk.superapp.browser.internal.bridges.js.features.mobweb.engine

import android.content.Context
import android.widget.Toast
import com.vk.core.extensions.parseUriOrFile
import com.vk.core.util.VkLinkUtils
import com.vk.superapp.browser.R
import com.vk.superapp.browser.utils.BrowserLauncher
import api.request.SuperappBridgeHelper

internal class MobWebOpenLinkAction(
    private val engine: MobWebEngine,
    private val params: MobWebEvent.OpenLink.ScriptParams
) : () -> Unit {

    override fun invoke() {
        val url = params.url
        // When the bridge has no context, nothing is opened and no toast is shown.
        engine.bridge.context?.let { context: Context ->
            // VK links are opened in-app, others externally
            val isOpenInNewTabSuccess = if (VkLinkUtils.isVkLink(url)) {
                // VK links first notify SuperappBridgeHelper, then pass false as the launcher's
                // third argument; other links pass true.
                SuperappBridgeHelper.onVkLinkOpen()
                BrowserLauncher.openInBrowser(context, url.parseUriOrFile(), false)
            } else {
                BrowserLauncher.openInBrowser(context, url.parseUriOrFile(), true)
            }
            if (!isOpenInNewTabSuccess) {
                Toast.makeText(context, R.string.vk_apps_open_link_error, Toast.LENGTH_SHORT).show()
            }
        }
    }

}
