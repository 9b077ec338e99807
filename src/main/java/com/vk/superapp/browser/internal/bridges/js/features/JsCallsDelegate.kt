/*
 * Serves the CALL_JOIN and CALL_START web bridge methods. Each checks the bridge's permission for
 * the method and whether the application has calls enabled, then either opens a call through the
 * UI router or starts one through the API bridge, reporting success or an error to bridge. bridge
 * is lateinit and must be assigned before either method runs; with callProvider null, joinCall
 * does nothing and an allowed startCall reports UNSUPPORTED_PLATFORM.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import app.bridge.BridgeComponentHolder
import bridges.SuperappBridges.apiBridge
import bridges.SuperappBridges.uiRouterBridge
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.core.errors.VkAppsErrors
import org.json.JSONException
import org.json.JSONObject

class JsCallsDelegate {
    var callProvider: BridgeComponentHolder? = null
    lateinit var bridge: JsVkBrowserCoreBridge

    @Throws(JSONException::class)
    fun joinCall(jsonCallParams: String?) {
        // Remembered so that a failed join can still be reported to this bridge
        CallBridgeHolder.bridge = bridge

        // Without an id the whole join is skipped, permission check included, and nothing is
        // reported.
        callProvider?.elapsedTime?.let { appId ->
            if (bridge.isMethodAllowed(JsApiMethodType.CALL_JOIN, jsonCallParams)) {
                // A missing provider or application counts as unsupported.
                val isSupportedPlatform = callProvider?.application?.isCallsEnabled ?: false
                if (!isSupportedPlatform) {
                    bridge.reportError(
                        JsApiMethodType.CALL_JOIN,
                        VkAppsErrors.Client.UNSUPPORTED_PLATFORM
                    )
                    return
                }

                // JSONObject throws JSONException on invalid JSON; optString yields an empty
                // string for a missing key, so null params and an absent join_link both end in
                // MISSING_PARAMS.
                val joinLink = jsonCallParams?.let { JSONObject(it).optString("join_link") }
                if (joinLink.isNullOrEmpty()) {
                    bridge.reportError(
                        JsApiMethodType.CALL_JOIN,
                        VkAppsErrors.Client.MISSING_PARAMS
                    )
                    return
                }

                // onError goes through JoinCallReset and the stored CallBridgeHolder bridge;
                // onDenied reports USER_DENIED to this delegate's bridge.
                uiRouterBridge.openCall(
                    appId = appId,
                    joinLink = joinLink,
                    onError = JoinCallReset(appId, joinLink),
                    onDenied = {
                        bridge.reportError(
                            JsApiMethodType.CALL_JOIN, VkAppsErrors.Client.USER_DENIED
                        )
                    }
                )
            }
        }
    }

    fun startCall(jsonCallParams: String?) {
        if (!bridge.isMethodAllowed(JsApiMethodType.CALL_START, jsonCallParams)) return

        val isSupportedPlatform = callProvider?.application?.isCallsEnabled ?: false
        if (!isSupportedPlatform) {
            bridge.reportError(
                JsApiMethodType.CALL_START,
                VkAppsErrors.Client.UNSUPPORTED_PLATFORM
            )
            return
        }

        try {
            // A missing host or id returns after the permission and platform checks have passed,
            // and nothing is reported.
            val activity = callProvider?.host ?: return
            val appId = callProvider?.elapsedTime ?: return
            
            apiBridge.app.startCall(appId)
                .subscribe(
                    {
                        // The success payload carries the join_link from the API response along
                        // with result true.
                        val res = JSONObject().apply {
                            put("join_link", it.joinLink)
                            put("result", true)
                        }
                        bridge.reportSuccess(
                            JsApiMethodType.CALL_START, res
                        )
                    },
                    {
                        bridge.sendError(JsApiMethodType.CALL_START, it, null)
                    }
                )
        } catch (e: JSONException) {
            bridge.sendError(JsApiMethodType.CALL_START, e, null)
        }
    }
}
