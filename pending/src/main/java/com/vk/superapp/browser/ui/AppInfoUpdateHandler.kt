/*
 * Stores newly loaded application info in the browser view's config, refreshes its referrer, logs,
 * and forwards the app to the optional callback.
 */
package com.vk.superapp.browser.ui

import android.net.Uri
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.core.utils.WebLogger

private class AppInfoUpdateHandler(
    private val browserView: VkBrowserView,
    private val callback: ((WebApiApplication) -> Unit)?
) : (WebApiApplication) -> Unit {

    override fun invoke(app: WebApiApplication) {
        val config = browserView.config
        config.application = app
        // The referrer is the URI fragment of the source: a source ending in #menu gives menu, and
        // a source with no fragment gives null.
        config.referrer = Uri.parse(config.getSource()).getFragment()
        WebLogger.logVerbose("app info updated")
        callback?.invoke(app)
    }
}
