/*
 * Sends a failed SECURE_TOKEN_REQUEST_ACCESS event through the delegate's bridge, with the
 * USER_DENIED client error as JSON, each time it is invoked.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.core.errors.VkAppsErrors

internal class SecureTokenRequestDeniedHandler(private val delegate: JsVkPayDelegate) : () -> Unit {
    override fun invoke() {
        delegate.bridge.sendEventFailed(
            JsApiMethodType.SECURE_TOKEN_REQUEST_ACCESS,
            VkAppsErrors.Client.USER_DENIED.toJSON()
        )
    }
}
