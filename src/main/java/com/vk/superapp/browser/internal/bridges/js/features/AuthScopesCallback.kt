/*
 * Relays the outcome of a scopes request to the web page. An error goes back as a callback error
 * and a denial as USER_DENIED. Granted scopes are handed, on the main thread, to an
 * AuthScopesRunnable built from the stored app id, method, delegate and owner id.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.browser.ui.router.ScopesRequestCallback
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.core.utils.ThreadUtils

internal class AuthScopesCallback(
    private val delegate: JsAuthDelegate,
    private val appId: Long,
    private val method: JsApiMethodType,
    private val ownerId: Long?,
    private val bridge: JsVkBrowserCoreBridge,
) : ScopesRequestCallback {
    override fun onError(error: Throwable) {
        bridge.sendCallbackError(method, error, null)
    }

    override fun onScopesGranted(scopes: List<String>) {
        // Only the grant path switches threads; the error and denial replies are sent from
        // whichever thread calls back.
        ThreadUtils.runOnMainThread(
            AuthScopesRunnable(
                appId,
                method,
                delegate,
                ownerId,
                scopes,
                true,
            ),
        )
    }

    override fun onDenied() {
        bridge.sendError(
            method,
            VkAppsErrors.Client.USER_DENIED,
        )
    }
}
