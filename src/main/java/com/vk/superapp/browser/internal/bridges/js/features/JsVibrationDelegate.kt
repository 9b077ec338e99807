/*
 * Plays a vibration pattern for a web page and answers with result true. It chooses among three
 * vibrator APIs by SDK level, vibrator capabilities and two flags. A missing context yields
 * UNKNOWN_ERROR. A missing vibrator service, a device without a vibrator, or no applicable branch
 * yields UNSUPPORTED_PLATFORM.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserBridge
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.vibration.js.bridge.api.VibrationUtils
import org.json.JSONObject

internal class JsVibrationDelegate(
    private val bridge: JsVkBrowserBridge,
) {
    /**
     * Created on the first vibrate call; its isAdvancedVibrationEnabled value feeds both branch
     * choices.
     */
    private val utils: Lazy<VibrationUtils> = lazy {
        VibrationUtils()
    }

    fun vibrate(
        method: JsApiMethodType,
        vibrationPattern: VibrationUtils.VibrationPattern,
        canFallbackToOldSDK: Boolean,
    ) {
        val context = bridge.context ?: run {
            bridge.sendError(method, VkAppsErrors.Client.UNKNOWN_ERROR)
            return
        }
        utils.value.apply {
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
                ?: run {
                    bridge.sendError(method, VkAppsErrors.Client.UNSUPPORTED_PLATFORM)
                    return
                }

            if (!vibrator.hasVibrator()) {
                bridge.sendError(method, VkAppsErrors.Client.UNSUPPORTED_PLATFORM)
                return
            }

            when {
                Build.VERSION.SDK_INT >= 34 &&
                    vibrationPattern.predefinedEffect != null &&
                    isAdvancedVibrationEnabled.value -> {
                    // The elvis default only satisfies the type; the branch condition already
                    // required a non-null effect.
                    val effect = vibrationPattern.predefinedEffect ?: -1
                    vibrator.vibrate(
                        VibrationEffect.createPredefined(
                            effect,
                        ),
                    )
                    bridge.sendResult(method, JSONObject().put("result", true))
                }

                Build.VERSION.SDK_INT >= 26 && vibrator.hasAmplitudeControl() &&
                    (!canFallbackToOldSDK || !isAdvancedVibrationEnabled.value) -> {
                    vibrator.vibrate(
                        VibrationEffect.createWaveform(
                            vibrationPattern.waveform.timings,
                            vibrationPattern.waveform.amplitudes,
                            -1,
                        ),
                    )
                    bridge.sendResult(method, JSONObject().put("result", true))
                }

                !canFallbackToOldSDK -> {
                    @Suppress("DEPRECATION")
                    vibrator.vibrate(vibrationPattern.getOldSDKTimings(), -1)
                    bridge.sendResult(method, JSONObject().put("result", true))
                }

                else -> bridge.sendError(method, VkAppsErrors.Client.UNSUPPORTED_PLATFORM)
            }
        }
    }
}
