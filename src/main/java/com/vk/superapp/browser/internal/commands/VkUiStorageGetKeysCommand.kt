/*
 * Fetches a page of storage key names for an app, using offset and count from the request, and
 * replies with them under "keys" with the request's callback id. A missing or non-numeric app_id
 * gives INVALID_PARAMS, and a storage failure gives UNKNOWN_ERROR.
 */
package com.vk.superapp.browser.internal.commands

import bridges.SuperappBridges
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.core.errors.VkAppsErrors
import org.json.JSONException
import org.json.JSONObject

class VkUiStorageGetKeysCommand : WebCommand() {
    override fun handleRequest(data: String) {
        try {
            val jsonData = JSONObject(data)
            val appId = jsonData.getLong("app_id")
            // offset and count are optional; absent or non-numeric values fall back to 0, so a
            // bare request asks for offset 0 with count 0.
            val offset = jsonData.optInt("offset", 0)
            val count = jsonData.optInt("count", 0)
            val callbackId = bridge?.getCallbackId(data)
            // With a null router, getKeys is never subscribed and no reply is sent.
            getRouter()?.add(
                SuperappBridges.getApiBridge().storage
                    .getKeys(offset, count, appId)
                    .subscribe(
                        {
                            val output = JSONObject()
                            output.put("keys", it)
                            bridge?.reportSuccess(
                                JsApiMethodType.STORAGE_GET_KEYS,
                                output,
                                callbackId
                            )
                        },
                        {
                            // The failure reply is sent without the callback id and without the
                            // cause.
                            bridge?.report(
                                JsApiMethodType.STORAGE_GET_KEYS,
                                VkAppsErrors.Client.UNKNOWN_ERROR
                            )
                        }
                    )
            )
        } catch (ex: JSONException) {
            bridge?.report(
                JsApiMethodType.STORAGE_GET_KEYS,
                VkAppsErrors.Client.INVALID_PARAMS
            )
        }
    }
}
