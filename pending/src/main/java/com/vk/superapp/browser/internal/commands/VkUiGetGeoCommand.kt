package com.vk.superapp.browser.internal.commands

import api.request.SuperappBridgeHelper
import collections.wrap
import app.util2.CoreUtils
import com.vk.location.LocationObservables
import com.vk.permission.PermissionHelper
import com.vk.superapp.SuperappBrowserCore
import com.vk.superapp.base.js.bridge.VkUiPermissionsHandler
import com.vk.superapp.bridges.SuperappUiRouterBridge
import com.vk.superapp.bridges.dto.WebAppBottomSheetData
import com.vk.superapp.browser.R
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.utils.JsApiRegistry
import com.vk.superapp.browser.utils.VkUiPermissionGranted
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.location.js.bridge.api.events.GetGeodata.Response.Data.MeasurementQuality

import json.optBooleanOrNull
import rx.RxSchedulers

import java.util.concurrent.TimeUnit

import org.json.JSONObject

/**
 * Возвращает геоданные устройства в веб-приложение.
 */
internal class VkUiGetGeoCommand(
    val fragment: androidx.fragment.app.l_2,
    val requestId: Long,
    val appName: String?,
) : BridgeShowCaseCommand() {

    val verticalAccuracyProvider = lazy {
        CoreUtils.isSdkAtLeast(26)
    }

    var isFromVkPay = false

    fun isVerticalAccuracySupported(): Boolean {
        return verticalAccuracyProvider.value
    }

    override fun handleRequest(requestData: String?) {
        isFromVkPay = requestData == "from_vk_pay"
        val waitForResult = if (requestData != null) {
            JSONObject(requestData).optBoolean("wait_for_result", false)
        } else {
            false
        }

        // Для VK Pay разрешение не запрашиваем: локацию отдаём, только если оно уже выдано.
        if (isFromVkPay) {
            val hasPermission = fragment.activity?.let { activity ->
                PermissionHelper.hasPermissions(activity, PermissionHelper.PERMISSIONS_LOCATION)
            } ?: false

            if (hasPermission) {
                requestLocation(waitForResult)
            } else {
                sendUnavailable()
            }

        } else {
            val activity = fragment.activity
            when {
                activity == null -> {
                    bridge?.sendError(JsApiMethodType.GET_GEODATA, VkAppsErrors.Client.UNKNOWN_ERROR)
                }

                else -> {
                    // Бросает исключение, если мост геолокации не инициализирован.
                    SuperappBridgeHelper.superappLocationBridge
                    if (!LocationObservables.isLocationEnabled(activity)) {
                        sendUnavailable()
                    } else {
                        val hadPermission =
                            PermissionHelper.hasPermissions(activity, PermissionHelper.PERMISSIONS_LOCATION)
                        PermissionHelper.checkOrAskPermissions(
                            activity = activity,
                            permissions = PermissionHelper.PERMISSIONS_LOCATION,
                            rationale = PermissionHelper.RATIONALE_LOCATION,
                            rationaleAlertMessage = activity.resources.getString(R.string.vk_location_permission_rationale_alert, appName),
                            onGranted = {
                                JsApiRegistry.notify(
                                    VkUiPermissionGranted(
                                        requestId = requestId,
                                        permissions = VkUiPermissionGranted.Permission.LOCATION.permissionName.wrap(),
                                    )
                                )

                                val activity = fragment.activity
                                val permissionsHandler = permissionsHandler
                                when {
                                    activity == null || activity.isFinishing || activity.isDestroyed -> bridge?.sendError(JsApiMethodType.GET_GEODATA, VkAppsErrors.Client.UNKNOWN_ERROR)
                                    permissionsHandler != null && permissionsHandler.checkPermission(VkUiPermissionsHandler.Permissions.GEO) -> requestLocation(waitForResult)
                                    hadPermission && bridge != null && SuperappBrowserCore.isForeground -> bridge?.sendError(JsApiMethodType.GET_GEODATA, VkAppsErrors.Client.INACTIVE_SCREEN)
                                    else -> {
                                        SuperappBridgeHelper.getUiRouterBridge().schedule(
                                            SuperappUiRouterBridge.Screen.LOCATION_PERMISSION,
                                            object : WebAppBottomSheetData.ScreenCallback {
                                                override fun onPositive() {
                                                    val handler = this@VkUiGetGeoCommand.permissionsHandler
                                                    if (handler != null) {
                                                        val grantRequest = handler.grantPermission(VkUiPermissionsHandler.Permissions.GEO)
                                                        router?.add(
                                                            grantRequest.subscribe(
                                                                { requestLocation(waitForResult) },
                                                                { bridge?.sendThrowableError(JsApiMethodType.GET_GEODATA, it, null) })
                                                        )
                                                        analytics?.logAction("get_geodata", "allow")
                                                    }
                                                }

                                                override fun onNegative() {
                                                    bridge?.sendError(JsApiMethodType.GET_GEODATA, VkAppsErrors.Client.USER_DENIED)
                                                    analytics?.logAction("get_geodata", "deny")
                                                }

                                                override fun onCancel() {
                                                    bridge?.sendError(JsApiMethodType.GET_GEODATA, VkAppsErrors.Client.USER_DENIED)
                                                    analytics?.logAction("get_geodata", "deny")
                                                }
                                            }
                                        )
                                        analytics?.logAction("get_geodata", "show")
                                    }
                                }
                            },
                            onDenied = {
                                bridge?.sendError(JsApiMethodType.GET_GEODATA, VkAppsErrors.Client.USER_DENIED)
                            }
                        )
                    }
                }
            }

        }
    }

    fun sendUnavailable() {
        if (isFromVkPay) {
            bridge?.sendResult(
                type = JsApiMethodType.GET_GEODATA,
                data = JSONObject().apply {
                    put("available", 0)
                }
            )
        } else {
            bridge?.sendResult(
                type = JsApiMethodType.GET_GEODATA,
                data = JSONObject().apply {
                    put("available", false)
                }
            )
        }
    }

    fun requestLocation(waitForResult: Boolean) {
        val activity = fragment.activity
        val locationSource = if (waitForResult) {
            // Бросает исключение, если мост геолокации не инициализирован.
            SuperappBridgeHelper.superappLocationBridge
            LocationObservables.observeLocation(activity!!)
        } else {
            // Бросает исключение, если мост геолокации не инициализирован.
            SuperappBridgeHelper.superappLocationBridge
            LocationObservables.observeLocation(activity!!)
                .timeout(3000, TimeUnit.MILLISECONDS, RxSchedulers.computation, LocationObservables.observeLastKnownLocation(activity))
                .onErrorResumeWith(LocationObservables.observeLastKnownLocation(activity))
        }
        router?.add(
            locationSource.subscribe(
                { location ->
                    if (location.latitude.toInt() == 0 && location.longitude.toInt() == 0) {
                        sendUnavailable()
                    } else {
                        val mapAltitude = JSONObject().apply {
                            put("available", location.hasAltitude())
                            put("value", location.altitude.toFloat())
                            put("accuracy_available", isVerticalAccuracySupported() && location.hasVerticalAccuracy())
                            put("accuracy", if (isVerticalAccuracySupported()) location.verticalAccuracyMeters else null)
                            put("bad_measurement", if (isVerticalAccuracySupported()) !location.hasVerticalAccuracy() else null)
                        }

                        val mapSpeed = JSONObject().apply {
                            put("available", location.hasSpeed())
                            put("value", location.speed)
                            put("accuracy_available", isVerticalAccuracySupported() && location.hasSpeedAccuracy())
                            put("accuracy", if (isVerticalAccuracySupported()) location.speedAccuracyMetersPerSecond else null)
                            put("bad_measurement", if (isVerticalAccuracySupported()) !location.hasSpeedAccuracy() else null)
                        }

                        val mapCourse = JSONObject().apply {
                            put("available", location.hasBearing())
                            put("value", location.bearing)
                            put("accuracy_available", isVerticalAccuracySupported() && location.hasBearingAccuracy())
                            put("accuracy", if (isVerticalAccuracySupported()) location.bearingAccuracyDegrees else null)
                            put("bad_measurement", if (isVerticalAccuracySupported()) !location.hasBearingAccuracy() else null)
                        }

                        val list = listOf(
                            optBooleanOrNull("bad_measurement", mapAltitude),
                            optBooleanOrNull("bad_measurement", mapSpeed),
                            optBooleanOrNull("bad_measurement", mapCourse)
                        )
                        val countOfBadMeasurement = list.filterNotNull().count { it }


                        bridge?.sendResult(
                            type = JsApiMethodType.GET_GEODATA,
                            data = JSONObject().apply {
                                put("available", if (isFromVkPay) 1 else true)
                                put("lat", location.latitude.toFloat())
                                put("long", location.longitude.toFloat())
                                put("accuracy", location.accuracy)
                                put("bad_measurement", !location.hasAccuracy())
                                put(
                                    "measurement_quality",
                                    when (countOfBadMeasurement) {
                                        0 -> MeasurementQuality.OK
                                        list.size -> MeasurementQuality.BAD
                                        else -> MeasurementQuality.WARNING
                                    }
                                )
                                put("altitude", mapAltitude)
                                put("speed", mapSpeed)
                                put("course", mapCourse)
                            })
                    }

                },
                {
                    sendUnavailable()
                })
        )
    }
}
