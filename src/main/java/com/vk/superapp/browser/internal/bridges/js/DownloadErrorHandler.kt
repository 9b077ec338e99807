/*
 * Forwards any download failure to the bridge as a DOWNLOAD_FILE error, passing no extra data with
 * it.
 */
package com.vk.superapp.browser.internal.bridges.js

import com.vk.superapp.browser.internal.bridges.JsApiMethodType

internal class DownloadErrorHandler(
    private val bridge: JsVkBrowserCoreBridge,
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable): Unit {
        this.bridge.sendError(JsApiMethodType.DOWNLOAD_FILE, it, null)
    }
}
