/*
 * Answers the web page's geodata request. handleRequest picks a path by whether the request data
 * is the plain string from_vk_pay, checks the activity, location services and permissions, and
 * then either replies at once or reaches requestLocation. The VK Pay path never asks for
 * permission. The other path requests the system location permission and may then show an in-app
 * permission sheet before reading the location. requestLocation subscribes to a location source,
 * hands the subscription to router, and turns one fix into a JSON reply with altitude, speed and
 * course blocks and an overall quality grade, while isFromVkPay decides how the available flag is
 * typed in every reply.
 */
package com.vk.superapp.browser.internal.commands

import bridges.SuperappBridges
import android.os.Build
import com.vk.location.LocationObservables
import com.vk.permission.PermissionHelper
import com.vk.superapp.SuperappBrowserCore
import com.vk.superapp.base.js.bridge.VkUiPermissionsHandler
import com.vk.superapp.bridges.SuperappUiRouterBridge
import com.vk.superapp.bridges.dto.WebAppBottomSheetData
import com.vk.superapp.browser.R
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.utils.PermissionHandler
import com.vk.superapp.browser.ui.router.StackSuperrappUiRouter
import com.vk.superapp.browser.utils.JsApiRegistry
import com.vk.superapp.browser.utils.VkUiPermissionGranted
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.location.js.bridge.api.events.GetGeodata.Response.Data.MeasurementQuality

import json.optBoolean
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import org.json.JSONObject

/**
 * Возвращает геоданные устройства в веб-приложение.
 */
internal class VkUiGetGeoCommand(
    val fragment: androidx.fragment.app.Fragment,
    val requestId: Long,
    val appName: String?,
) : WebCommand() {

    /**
     * Computed once, on first read. API 26 is the level from which Location exposes vertical,
     * speed and bearing accuracy, and this flag gates all three accuracy fields below, not only
     * the vertical one.
     */
    val verticalAccuracyProvider = lazy {
        Build.VERSION.SDK_INT >= 26
    }

    /**
     * Set at the start of each handleRequest and read again inside later callbacks, so replies
     * still pending see the value from the most recent request made on this instance.
     */
    var isFromVkPay = false

    fun isVerticalAccuracySupported(): Boolean {
        return verticalAccuracyProvider.value
    }

    override fun handleRequest(requestData: String?) {
        // Only the exact string from_vk_pay selects the VK Pay path; any other non-empty request
        // data is parsed as JSON.
        isFromVkPay = requestData == "from_vk_pay"
        // The request_id the page gave this call, which each of its answers carries: read from the
        // call itself, as a later call replaces the bridge's record of the method's last one.
        val pageRequestId = bridge?.getCallbackId(requestData)
        // waitForResult stays false for VK Pay and for empty data, so those requests always get
        // the timed read with the last-known fallback. A non-empty string that is not valid JSON
        // makes the JSONObject constructor throw here.
        val waitForResult = if (!requestData.isNullOrEmpty() && !isFromVkPay) {
            JSONObject(requestData).optBoolean("wait_for_result", false)
        } else {
            false
        }

        // Для VK Pay разрешение не запрашиваем: локацию отдаём, только если оно уже выдано.
        if (isFromVkPay) {
            // A missing activity counts as having no permission, so VK Pay then gets available 0
            // rather than an error.
            val hasPermission = fragment.activity?.let { activity ->
                PermissionHelper.hasPermissions(activity, PermissionHelper.locationPermissions)
            } ?: false

            if (hasPermission) {
                requestLocation(waitForResult, pageRequestId)
            } else {
                sendUnavailable(pageRequestId)
            }

        } else {
            val activity = fragment.activity
            when {
                activity == null -> {
                    sendError(VkAppsErrors.Client.UNKNOWN_ERROR, pageRequestId)
                }

                else -> {
                    // Бросает исключение, если мост геолокации не инициализирован.
                    SuperappBridges.dataBridge
                    // With location services off, the reply is a success with available false
                    // rather than an error, and no permission is requested.
                    if (!LocationObservables.isLocationEnabled(activity)) {
                        sendUnavailable(pageRequestId)
                    } else {
                        // Captured before the request, so the granted callback can tell whether
                        // the permission was already held before this call.
                        val hadPermission =
                            PermissionHelper.hasPermissions(activity, PermissionHelper.locationPermissions)
                        PermissionHelper.requestPermissions(
                            activity = activity,
                            permissions = PermissionHelper.locationPermissions,
                            title = R.string.vk_permissions_location_title,
                            rationale = R.string.vk_permissions_location_summary,
                            onGranted = {
                                JsApiRegistry.entries.post(
                                    VkUiPermissionGranted(
                                        requestId = requestId,
                                        permissions = listOf(VkUiPermissionGranted.Permission.LOCATION.permissionName),
                                    )
                                )

                                val activity = fragment.activity
                                val permissionsHandler = permissionsHandler
                                when {
                                    // The activity is read again because this callback may run
                                    // after the screen has gone. The branches are checked in
                                    // order, so an app that already holds the in-app GEO grant
                                    // gets its location before the foreground check can reject it.
                                    activity == null || activity.isFinishing || activity.isDestroyed -> sendError(VkAppsErrors.Client.UNKNOWN_ERROR, pageRequestId)
                                    permissionsHandler != null && (permissionsHandler as PermissionHandler).grantedPermissions.contains(VkUiPermissionsHandler.Permissions.GEO.key) -> requestLocation(waitForResult, pageRequestId)
                                    // Reached only without the in-app grant. If the system
                                    // permission was held before this call and the app is in the
                                    // background, no sheet is shown and the page gets
                                    // INACTIVE_SCREEN.
                                    hadPermission && bridge != null && !SuperappBrowserCore.isForeground() -> sendError(VkAppsErrors.Client.INACTIVE_SCREEN, pageRequestId)
                                    else -> {
                                        (SuperappBridges.getUiRouterBridge() as StackSuperrappUiRouter<*>).requestPermission(
                                            SuperappUiRouterBridge.Permission.Location,
                                            object : WebAppBottomSheetData.DialogCallback {
                                                // On consent, the handler's GEO check is subscribed.
                                                // Its success starts the location read, and its
                                                // error is forwarded to the page as the raw
                                                // throwable rather than as a VkAppsErrors code.
                                                override fun onPositive() {
                                                    val handler = this@VkUiGetGeoCommand.permissionsHandler
                                                    if (handler != null) {
                                                        val grantRequest = handler.checkPermission(VkUiPermissionsHandler.Permissions.GEO)
                                                        router?.add(
                                                            grantRequest.subscribe(
                                                                { requestLocation(waitForResult, pageRequestId) },
                                                                { bridge?.sendError(JsApiMethodType.GET_GEODATA, it, pageRequestId) })
                                                        )
                                                        analytics?.logAction("get_geodata", "allow")
                                                    }
                                                }

                                                override fun onNegative() {
                                                    sendError(VkAppsErrors.Client.USER_DENIED, pageRequestId)
                                                    analytics?.logAction("get_geodata", "deny")
                                                }

                                                // Dismissing the sheet is treated like refusing it:
                                                // the page gets USER_DENIED and a deny event is
                                                // logged.
                                                override fun onCancel() {
                                                    sendError(VkAppsErrors.Client.USER_DENIED, pageRequestId)
                                                    analytics?.logAction("get_geodata", "deny")
                                                }
                                            }
                                        )
                                        // Logged once each time the sheet is requested, whatever
                                        // the user later answers.
                                        analytics?.logAction("get_geodata", "show")
                                    }
                                }
                            },
                            onDenied = {
                                sendError(VkAppsErrors.Client.USER_DENIED, pageRequestId)
                            }
                        )
                    }
                }
            }

        }
    }

    /**
     * Builds the client error's JSON and adds request_id so the page can match the error to its
     * call. A null id leaves the key out, because org.json's put with a null value removes the
     * name.
     */
    private fun sendError(error: VkAppsErrors.Client, pageRequestId: String?) =
        bridge?.sendError(JsApiMethodType.GET_GEODATA, error.toJson().put("request_id", pageRequestId))

    /**
     * Reports "no location" as a success, not as an error. VK Pay receives available as the
     * integer 0 and every other caller the boolean false, matching the 1 or true sent for a found
     * location.
     */
    fun sendUnavailable(pageRequestId: String?) {
        if (isFromVkPay) {
            bridge?.sendSuccess(
                JsApiMethodType.GET_GEODATA, pageRequestId,
                JSONObject().apply {
                    put("available", 0)
                }
            )
        } else {
            bridge?.sendSuccess(
                JsApiMethodType.GET_GEODATA, pageRequestId,
                JSONObject().apply {
                    put("available", false)
                }
            )
        }
    }

    fun requestLocation(waitForResult: Boolean, pageRequestId: String?) {
        val activity = fragment.activity
        // With wait_for_result the live source is used with no timeout. Otherwise, if the live
        // source stays silent for 3000 ms, the last known location replaces it, and any error from
        // the live source switches to that same fallback.
        val locationSource = if (waitForResult) {
            // Бросает исключение, если мост геолокации не инициализирован.
            SuperappBridges.dataBridge
            LocationObservables.observeLocation(activity!!)
        } else {
            // Бросает исключение, если мост геолокации не инициализирован.
            SuperappBridges.dataBridge
            LocationObservables.observeLocation(activity!!)
                .timeout(3000, TimeUnit.MILLISECONDS, Schedulers.computation(), LocationObservables.observeLastKnownLocation(activity))
                .onErrorResumeWith(LocationObservables.observeLastKnownLocation(activity))
        }
        // The subscription is handed to router, the same container that holds the in-app
        // permission check.
        router?.add(
            locationSource.subscribe(
                { location ->
                    if (location.latitude == 0.0 && location.longitude == 0.0) {
                        // A fix at exactly latitude 0 and longitude 0 is treated as no fix and
                        // reported as unavailable.
                        sendUnavailable(pageRequestId)
                    } else {
                        // Each sub-block carries its value even when the matching has-flag is
                        // false. Below API 26, accuracy_available is false, and accuracy and
                        // bad_measurement are put as null, which removes those keys.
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

                        // Collects the bad_measurement flags of the three sub-blocks through the
                        // json helper. Entries that come back null are dropped, and only the true
                        // ones are counted.
                        val list = listOf(
                            optBoolean("bad_measurement", mapAltitude),
                            optBoolean("bad_measurement", mapSpeed),
                            optBoolean("bad_measurement", mapCourse)
                        )
                        val countOfBadMeasurement = list.filterNotNull().count { it }


                        bridge?.sendSuccess(
                            JsApiMethodType.GET_GEODATA, pageRequestId,
                            JSONObject().apply {
                                put("available", if (isFromVkPay) 1 else true)
                                put("lat", location.latitude.toFloat())
                                put("long", location.longitude.toFloat())
                                put("accuracy", location.accuracy)
                                // The top-level bad_measurement depends on horizontal accuracy
                                // alone and takes no part in the quality count.
                                put("bad_measurement", !location.hasAccuracy())
                                // The grade compares countOfBadMeasurement with the three
                                // sub-blocks: 0 gives OK, 3 gives BAD, and 1 or 2 gives WARNING.
                                // For example, speed accuracy missing while altitude and bearing
                                // accuracy are present gives a count of 1, so WARNING. If every
                                // entry was null, the count is 0 and the grade is OK.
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
                    // An error from the source is reported as unavailable rather than as an error
                    // code. In the timed path such errors come from the last-known source.
                    sendUnavailable(pageRequestId)
                })
        )
    }
}
