/*
 * Serves the location-related web bridge methods: fetching geodata through the GEO command,
 * reporting and requesting location permission, and storing a location string as the bridge ref's
 * referrer. Every method validates the request through the bridge before acting and answers with
 * sendSuccess or sendError for its own method type. allowLocation is also gated by matching
 * bridge.ref's elapsedTime against allowedGeoIds. getGeodata and setLocation do their ref work on
 * the main thread.
 */
package com.vk.superapp.browser.internal.bridges.js.features.location

import androidx.fragment.app.FragmentActivity
import com.vk.permission.PermissionHelper
import com.vk.superapp.browser.R
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.browser.internal.commands.controller.VkUiCommand
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.core.utils.ThreadUtils
import org.json.JSONException
import org.json.JSONObject

class JsLocationDelegate(private val bridge: JsVkBrowserCoreBridge) {

    enum class PermissionState(val value: String) {
        GRANTED(value = "granted"),
        DISABLED(value = "disabled")
    }

    fun getGeodata(requestData: String?) {
        bridge.ref?.analytics?.trackMethod(JsApiMethodType.GET_GEODATA.fullName)
        if (!bridge.validateRequest(JsApiMethodType.GET_GEODATA, requestData)) {
            return
        }

        // The request text is passed unchanged to the GEO command. If ref, the controller or the
        // command is null, nothing is sent back from here.
        ThreadUtils.runOnMainThread {
            bridge.ref?.commandsController?.getCommand(VkUiCommand.GEO)?.handleRequest(requestData)
        }
    }

    fun checkLocationPermission(requestData: String?) {
        if (!bridge.validateRequest(JsApiMethodType.CHECK_LOCATION_PERMISSION, requestData)) {
            return
        }

        bridge.context?.let { context ->
            val jsObject = if (PermissionHelper.hasPermissions(context, PermissionHelper.locationPermissions)) {
                JSONObject().put("result", PermissionState.GRANTED.value)
            } else {
                JSONObject().put("result", PermissionState.DISABLED.value)
            }
            bridge.sendSuccess(JsApiMethodType.CHECK_LOCATION_PERMISSION, jsObject)
        } ?: run {
            bridge.sendError(JsApiMethodType.CHECK_LOCATION_PERMISSION, VkAppsErrors.Client.INACTIVE_SCREEN)
        }
    }

    fun allowLocation(requestData: String?) {
        // The gate runs before validation, so a null ref, a null elapsedTime or a value outside
        // allowedGeoIds gets ACCESS_DENIED whatever the request contains.
        if (bridge.ref?.elapsedTime?.let {
                it in allowedGeoIds
            } == true) {
            if (!bridge.validateRequest(JsApiMethodType.ALLOW_LOCATION_PERMISSION, requestData)) {
                return
            }

            // The context is cast to FragmentActivity for the permission dialog. The first
            // callback answers with result true, the second with USER_DENIED.
            bridge.context?.let { activity ->
                PermissionHelper.requestPermissions(activity as FragmentActivity, PermissionHelper.locationPermissions,
                    R.string.vk_permissions_location_title, R.string.vk_permissions_location_summary, {
                    bridge.sendSuccess(
                        JsApiMethodType.ALLOW_LOCATION_PERMISSION,
                        JSONObject().put("result", true)
                    )
                }, {
                    bridge.sendError(
                        JsApiMethodType.ALLOW_LOCATION_PERMISSION,
                        VkAppsErrors.Client.USER_DENIED
                    )
                })
            } ?: run {
                bridge.sendError(
                    JsApiMethodType.ALLOW_LOCATION_PERMISSION,
                    VkAppsErrors.Client.INACTIVE_SCREEN
                )
            }
        } else {
            bridge.sendError(
                JsApiMethodType.ALLOW_LOCATION_PERMISSION,
                VkAppsErrors.Client.ACCESS_DENIED
            )
        }
    }

    fun setLocation(requestData: String?) {
        bridge.ref?.analytics?.trackMethod(JsApiMethodType.SET_LOCATION.fullName)
        if (!bridge.validateRequest(JsApiMethodType.SET_LOCATION, requestData)) {
            return
        }

        try {
            val msg = JSONObject(requestData)
            // A missing location key is answered with MISSING_PARAMS, while malformed JSON is
            // caught below and answered with INVALID_PARAMS.
            if (!msg.has("location")) {
                bridge.sendError(
                    JsApiMethodType.SET_LOCATION,
                    VkAppsErrors.Client.MISSING_PARAMS
                )
                return
            }

            val location = msg.optString("location")

            ThreadUtils.runOnMainThread {
                // A blank value, for example "" or "  ", clears the referrer to null, and any
                // other string is stored as is. The success reply is sent from the same
                // main-thread block, after the update.
                bridge.ref?.referrer = if(location.isNullOrBlank()) null else location

                bridge.sendSuccess(
                    JsApiMethodType.SET_LOCATION,
                    JSONObject().put("result", true)
                )
            }
        } catch (e: JSONException) {
            bridge.sendError(JsApiMethodType.SET_LOCATION, VkAppsErrors.Client.INVALID_PARAMS)
        }
    }

    private companion object {
        /**
         * Holds the four Long values that elapsedTime must equal for allowLocation to go ahead.
         */
        private val allowedGeoIds = arrayOf(
            7787814L,
            7058363L,
            7787819L,
            8061227L
        )
    }
}
