/*
 * Sends a failed SECURE_TOKEN_GET event through the delegate's bridge, with the
 * UNSUPPORTED_PLATFORM client error serialized to JSON as its payload.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.core.errors.VkAppsErrors

internal class SecureTokenGetUnsupportedHandler(private val delegate: JsVkPayDelegate) : () -> Unit {
    override fun invoke() {
        delegate.bridge.sendEventFailed(
            JsApiMethodType.SECURE_TOKEN_GET,
            VkAppsErrors.Client.UNSUPPORTED_PLATFORM.toJSON()
        )
    }
}
