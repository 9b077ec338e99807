/*
 * Runs the start/stop bridge calls for the accelerometer, gyroscope and device-motion sensors in
 * one generic class, built with per-sensor support checks, stream factories and JSON mappers by
 * the companion factories. Each start or stop call hops to the main thread, validates its input
 * and reports either a result or an error to the bridge. A successful start swaps the single
 * stored subscription for a new sensor stream whose readings are sent as bridge events. All reads
 * and writes of that subscription happen inside main-thread blocks, so calls from any thread are
 * serialised there.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import android.content.Context
import android.hardware.Sensor
import com.vk.core.sensor.extensions.accelerometerFlowable
import com.vk.core.sensor.extensions.gyroscopeFlowable
import com.vk.core.sensor.extensions.isSupported
import com.vk.core.sensor.extensions.rotationVectorFlowable
import com.vk.superapp.browser.internal.bridges.JsApiEvent
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.browser.internal.bridges.BridgeErrorReporter
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.core.utils.ThreadUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import json.optInteger
import org.json.JSONObject

/**
 * Shared implementation for JS sensor methods (accelerometer, gyroscope, deviceMotion).
 *
 * All three sensor APIs follow the same pattern:
 * - start(params) with optional refresh_rate parameter
 * - stop()
 * - delivery events at a given refresh rate
 */
class JsSensorDelegate<D : Any>(
    val bridge: JsVkBrowserCoreBridge,
    val startMethod: JsApiMethodType,
    val stopMethod: JsApiMethodType,
    val event: JsApiEvent,
    val isSupported: (Context) -> Boolean,
    val createSource: (Context, Int) -> Flowable<D>,
    val eventMapper: (D) -> JSONObject,
) {

    /**
     * Holds the one active sensor stream, or null when none runs; it is only read and written
     * inside main-thread blocks.
     */
    var subscription: Disposable? = null

    /**
     * Disposes the stream without sending any result to the page, unlike stop, which answers the
     * stop method.
     */
    fun cancelSubscription() {
        ThreadUtils.runOnMainThread {
            subscription?.dispose()
            subscription = null
        }
    }

    /**
     * A missing context, malformed params JSON or a failure while starting the stream is caught
     * below and sent as an error for the start method.
     */
    fun start(params: String?) {
        ThreadUtils.runOnMainThread {
            try {
                val ctx = bridge.context ?: error("The bridge has no context")
                if (!isSupported(ctx)) {
                    BridgeErrorReporter.reportError(bridge, startMethod, VkAppsErrors.Client.UNSUPPORTED_PLATFORM)
                    return@runOnMainThread
                }

                // A null params string skips parsing, so the refresh rate falls back to the
                // default; a non-JSON string makes the constructor throw.
                val json = params?.let { JSONObject(it) }
                val refreshRate = json?.let { optInteger(PARAM_REFRESH_RATE, it) }

                // The accepted range is 20 to 1000 inclusive because until excludes
                // REFRESH_RATE_MAX; for example 1000 passes, while 1001 or 19 is reported as
                // invalid params.
                if (refreshRate != null && refreshRate !in REFRESH_RATE_MIN until REFRESH_RATE_MAX) {
                    BridgeErrorReporter.reportError(bridge, startMethod, VkAppsErrors.Client.INVALID_PARAMS)
                    return@runOnMainThread
                }

                // Default used when refresh_rate is not specified
                val rate = refreshRate ?: DEFAULT_REFRESH_RATE
                // Calling start again while a stream runs replaces it, so only the latest rate
                // stays active.
                startSubscription(ctx, rate)

                val result = JSONObject().put(PARAM_RESULT, true)
                BridgeErrorReporter.reportResult(bridge, startMethod, result)
            } catch (t: Throwable) {
                bridge.sendError(startMethod, t, null)
            }
        }
    }

    /**
     * Answers with result true even when no stream was running.
     */
    fun stop() {
        ThreadUtils.runOnMainThread {
            try {
                subscription?.dispose()
                subscription = null
                val result = JSONObject().put(PARAM_RESULT, true)
                BridgeErrorReporter.reportResult(bridge, stopMethod, result)
            } catch (t: Throwable) {
                bridge.sendError(stopMethod, t, null)
            }
        }
    }

    /**
     * The rate is multiplied by 1000 before reaching the source, so the default 1000 becomes
     * 1000000 and the minimum 20 becomes 20000.
     */
    private fun startSubscription(context: Context, refreshRate: Int) {
        val period = refreshRate * MILLIS
        // The new subscription is started before the previous one is disposed
        val newSubscription = createSource(context, period).onBackpressureLatest()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { data -> bridge.sendEvent(event, eventMapper(data)) }
            .subscribe({}, {})
        // Only after the new stream has subscribed is the old one disposed, so both can be live
        // for a short moment.
        subscription?.dispose()
        subscription = newSubscription
    }

    companion object {
        private const val PARAM_REFRESH_RATE = "refresh_rate"
        private const val PARAM_RESULT = "result"
        private const val MILLIS = 1000
        private const val DEFAULT_REFRESH_RATE = 1000
        private const val REFRESH_RATE_MIN = 20
        private const val REFRESH_RATE_MAX = 1001

        /**
         * Sends the accelerometer's x, y and z values unchanged as the event payload.
         */
        fun accelerometer(bridge: JsVkBrowserCoreBridge) = JsSensorDelegate(
            bridge = bridge,
            startMethod = JsApiMethodType.ACCELEROMETER_START,
            stopMethod = JsApiMethodType.ACCELEROMETER_STOP,
            event = JsApiEvent.ACCELEROMETER_CHANGED,
            isSupported = { ctx ->
                ctx.isSupported(Sensor.TYPE_ACCELEROMETER)
            },
            createSource = { ctx, period ->
                ctx.accelerometerFlowable(period)
            },
            eventMapper = { sensor ->
                JSONObject().apply {
                    put("x", sensor.x)
                    put("y", sensor.y)
                    put("z", sensor.z)
                }
            }
        )

        fun gyroscope(bridge: JsVkBrowserCoreBridge) = JsSensorDelegate(
            bridge = bridge,
            startMethod = JsApiMethodType.GYROSCOPE_START,
            stopMethod = JsApiMethodType.GYROSCOPE_STOP,
            event = JsApiEvent.GYROSCOPE_CHANGED,
            isSupported = { ctx ->
                ctx.isSupported(Sensor.TYPE_GYROSCOPE)
            },
            createSource = { ctx, period ->
                ctx.gyroscopeFlowable(period)
            },
            eventMapper = { sensor ->
                JSONObject().apply {
                    put("x", sensor.x)
                    put("y", sensor.y)
                    put("z", sensor.z)
                }
            }
        )

        /**
         * Support requires both an accelerometer and a magnetic-field sensor, yet readings come
         * from the rotation-vector stream.
         */
        fun deviceMotion(bridge: JsVkBrowserCoreBridge) = JsSensorDelegate(
            bridge = bridge,
            startMethod = JsApiMethodType.DEVICE_MOTION_START,
            stopMethod = JsApiMethodType.DEVICE_MOTION_STOP,
            event = JsApiEvent.DEVICE_MOTION_CHANGED,
            isSupported = { ctx ->
                ctx.isSupported(Sensor.TYPE_ACCELEROMETER) &&
                        ctx.isSupported(Sensor.TYPE_MAGNETIC_FIELD)
            },
            createSource = { ctx, period ->
                ctx.rotationVectorFlowable(period)
            },
            eventMapper = { rotation ->
                JSONObject().apply {
                    // The rotation's x, y and z are published under the names alpha, beta and
                    // gamma.
                    put("alpha", rotation.x)
                    put("beta", rotation.y)
                    put("gamma", rotation.z)
                }
            }
        )
    }
}
