/*
 * Handles an open-pay-form request as a no-argument task. It first checks whether the current
 * application forbids the pay form, then parses the JSON params and checks the required keys. Only
 * after those checks pass does it ask the UI router to open VK Pay. Each failure sends its error
 * back through the handler's core bridge for OPEN_PAY_FORM.
 */
package com.vk.superapp.browser.internal.bridges.js

import bridges.SuperappBridges
import com.vk.superapp.browser.internal.bridges.BridgeErrorReporter
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.core.errors.VkAppsErrors
import org.json.JSONException
import org.json.JSONObject

internal class OpenPayFormTask(
    private val handler: PayFormHandler,
    private val params: String
) : () -> Unit {
    override fun invoke() {
        // A missing state, application or flag counts as allowed, so access is denied only when
        // the flag is explicitly true.
        val isAccessDenied = handler.jsVkBrowserCoreBridge.appBridgeState?.application
            ?.isPayFormForbidden
            ?: false
        if (isAccessDenied) {
            handler.jsVkBrowserCoreBridge.sendError(
                JsApiMethodType.OPEN_PAY_FORM,
                VkAppsErrors.Client.ACCESS_DENIED.toJSON()
            )
        } else {
            try {
                val jsonParams = JSONObject(params)
                // All three keys must be present; for example, {"app_id":1,"action":"pay"} has no
                // params key, so it is reported as MISSING_PARAMS.
                if (!jsonParams.has("app_id") || !jsonParams.has("action") || !jsonParams.has("params")) {
                    BridgeErrorReporter.report(
                        handler.jsVkBrowserCoreBridge,
                        JsApiMethodType.OPEN_PAY_FORM,
                        VkAppsErrors.Client.MISSING_PARAMS
                    )
                } else {
                    // The bridge state turns the parsed object into the form params; if there is
                    // no state at this point, nothing is opened and nothing is reported.
                    handler.jsVkBrowserCoreBridge.appBridgeState?.let { stateBridge ->
                        SuperappBridges.uiRouterBridge.openVkPay(
                            aid = jsonParams.optString("app_id"),
                            action = jsonParams.optString("action"),
                            params = stateBridge.toParams(jsonParams)
                        )
                    }
                }
            } catch (_: JSONException) {
                // Any JSONException thrown in the try block, such as params text that is not a
                // JSON object, is reported as INVALID_PARAMS.
                BridgeErrorReporter.report(
                    handler.jsVkBrowserCoreBridge,
                    JsApiMethodType.OPEN_PAY_FORM,
                    VkAppsErrors.Client.INVALID_PARAMS
                )
            }
        }
    }
}
