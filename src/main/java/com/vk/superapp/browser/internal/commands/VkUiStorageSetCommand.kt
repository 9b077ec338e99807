/*
 * Stores a single key/value pair for an app and replies with the storage call's result under
 * "result", tagged with the request's callback id. Missing fields give INVALID_PARAMS, and a
 * failed storage call gives UNKNOWN_ERROR.
 */
package com.vk.superapp.browser.internal.commands

import bridges.SuperappBridges
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.core.errors.VkAppsErrors
import org.json.JSONException
import org.json.JSONObject

class VkUiStorageSetCommand : WebCommand() {
    override fun handleRequest(data: String) {
        try {
            val jsonData = JSONObject(data)
            // key, value and app_id are all required; if any one is missing, JSONException is
            // thrown before anything is stored.
            val key = jsonData.getString("key")
            val value = jsonData.getString("value")
            val appId = jsonData.getLong("app_id")
            val callbackId = bridge?.getCallbackId(data)
            // With a null router the set call is skipped entirely, so nothing is stored and
            // nothing is reported.
            getRouter()?.add(
                SuperappBridges.getApiBridge().storage
                    .set(appId, key, value)
                    .subscribe(
                        {
                            val output = JSONObject()
                            output.put("result", it)
                            bridge?.reportSuccess(
                                JsApiMethodType.STORAGE_SET,
                                output,
                                callbackId
                            )
                        },
                        {
                            // The error reply has no callback id and no message.
                            bridge?.report(
                                JsApiMethodType.STORAGE_SET,
                                VkAppsErrors.Client.UNKNOWN_ERROR
                            )
                        }
                    )
            )
        } catch (ex: JSONException) {
            bridge?.report(
                JsApiMethodType.STORAGE_SET,
                VkAppsErrors.Client.INVALID_PARAMS
            )
        }
    }
}
