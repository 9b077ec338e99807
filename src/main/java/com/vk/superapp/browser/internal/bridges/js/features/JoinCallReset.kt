/*
 * Called when opening a call fails: it reports ACCESS_DENIED for CALL_JOIN to the bridge stored by
 * joinCall, then clears it.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.core.errors.VkAppsErrors

internal class JoinCallReset(
    private val callId: Long,
    private val joinLink: String,
) : () -> Unit {
    override fun invoke() {
        CallBridgeHolder.bridge?.let { innerBridge ->
            innerBridge.reportError(
                JsApiMethodType.CALL_JOIN, VkAppsErrors.Client.ACCESS_DENIED
            )
        }
        // Cleared even if no bridge was stored, so later failures report nothing until joinCall
        // stores one again.
        CallBridgeHolder.bridge = null
    }
}
