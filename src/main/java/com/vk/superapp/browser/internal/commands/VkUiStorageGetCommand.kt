/*
 * Reads values from the app's storage for the keys listed in the request and replies with them
 * under "keys". The reply is tagged with the request's callback id. Malformed or missing fields
 * give INVALID_PARAMS, and any failure of the storage call gives UNKNOWN_ERROR.
 */
package com.vk.superapp.browser.internal.commands

import bridges.SuperappBridges
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.core.errors.VkAppsErrors
import org.json.JSONException
import org.json.JSONObject

class VkUiStorageGetCommand : WebCommand() {
    override fun handleRequest(data: String) {
        try {
            val jsonData = JSONObject(data)
            val keysArray = jsonData.getJSONArray("keys")
            val appId = jsonData.getLong("app_id")
            // The callback id is read from the raw data before the asynchronous call, so the
            // success reply can carry it back.
            val callbackId = bridge?.getCallbackId(data)
            val keysList = ArrayList<String>()
            val resultList = ArrayList<Boolean>(keysArray.length())
            // Copies each array element into keysList in order. An empty keys array sends an empty
            // key array to storage.
            for (i in 0 until keysArray.length()) {
                resultList.add(keysList.add(keysArray.getString(i)))
            }
            // A null router means the storage call is never made and no reply is sent.
            getRouter()?.add(
                SuperappBridges.getApiBridge().storage
                    .get(keysList.toTypedArray(), appId)
                    .subscribe(
                        {
                            val output = JSONObject()
                            // Whatever the storage call emits is placed under "keys" unchanged.
                            output.put("keys", it)
                            bridge?.reportSuccess(
                                JsApiMethodType.STORAGE_GET,
                                output,
                                callbackId
                            )
                        },
                        {
                            // Unlike the success path, the error reply carries no callback id.
                            bridge?.report(
                                JsApiMethodType.STORAGE_GET,
                                VkAppsErrors.Client.UNKNOWN_ERROR
                            )
                        }
                    )
            )
        } catch (ex: JSONException) {
            bridge?.report(
                JsApiMethodType.STORAGE_GET,
                VkAppsErrors.Client.INVALID_PARAMS
            )
        }
    }
}
