/*
 * Handles device-related bridge calls: refreshing device state, denying notifications and
 * switching the flashlight. It also provides a helper that adds an "app_id" entry to a params
 * object. The notification and flash calls track analytics and validate params first.
 * refreshDeviceState and denyNotifications post their view call to the UI thread, while
 * setFlashLevel calls the view directly.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import android.text.TextUtils
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.core.utils.ThreadUtils
import org.json.JSONException
import org.json.JSONObject

internal class JsDeviceDelegate(private val bridge: JsVkBrowserCoreBridge) {
    /**
     * Unlike the other calls here, this skips analytics and validation.
     */
    fun refreshDeviceState() {
        ThreadUtils.runOnUiThread { bridge.ref?.getView()?.updateDeviceState() }
    }

    fun denyNotifications(params: String) {
        bridge.ref?.getAnalytics()?.trackMethodCall(JsApiMethodType.DENY_NOTIFICATIONS.fullName)
        if (!bridge.validateBasic(JsApiMethodType.DENY_NOTIFICATIONS, params)) return

        ThreadUtils.runOnUiThread { bridge.ref?.getView()?.denyNotifications() }
    }

    fun setFlashLevel(params: String) {
        bridge.ref?.getAnalytics()?.trackMethodCall(JsApiMethodType.FLASH_SET_LEVEL.fullName)
        val apiMethodType = JsApiMethodType.FLASH_SET_LEVEL
        if (!bridge.validateBasic(apiMethodType, params)) return

        try {
            val data = JSONObject(params)

            if (data.has("level")) {
                // The level acts only as on or off: 0.5 turns the flash on, while 0 or a negative
                // value turns it off.
                val isEnabled = data.getDouble("level") > 0
                // The callback handed to the view reports NO_PERMISSIONS back to the app.
                bridge.ref?.getView()?.setFlashEnabled(isEnabled) {
                    bridge.sendClientError(JsApiMethodType.FLASH_SET_LEVEL, VkAppsErrors.Client.NO_PERMISSIONS)
                }
            } else {
                bridge.sendClientError(apiMethodType, VkAppsErrors.Client.MISSING_PARAMS)
            }
        } catch (e: Throwable) {
            // Any throwable, including malformed JSON or a non-numeric level, is reported as
            // UNSUPPORTED_PLATFORM rather than as invalid params.
            bridge.sendClientError(JsApiMethodType.FLASH_SET_LEVEL, VkAppsErrors.Client.UNSUPPORTED_PLATFORM)
        }
    }

    @Throws(JSONException::class)
    fun withAppId(params: String?): JSONObject {
        // Null or empty params give an empty object, while malformed text throws JSONException to
        // the caller.
        val result = if (TextUtils.isEmpty(params)) JSONObject() else JSONObject(params)
        // With no bridge ref the value is null, and JSONObject.put with null removes the key, so
        // no "app_id" appears.
        result.put("app_id", bridge.ref?.getElapsedTime())
        return result
    }
}
