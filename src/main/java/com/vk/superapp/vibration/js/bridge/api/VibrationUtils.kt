package com.vk.superapp.vibration.js.bridge.api

import android.os.VibrationEffect

/**
 * The vibrations a mini app may ask for, and whether the device's own predefined effects are used.
 */
class VibrationUtils {

    /** Predefined effects stay off: the waveforms are used. */
    val isAdvancedVibrationEnabled: Lazy<Boolean> = lazy(AlwaysFalse)

    class Waveform(val timings: LongArray, val amplitudes: IntArray)

    /** A tap of the given strength (the page's impact style light, medium or heavy). */
    enum class VibrationPattern(val predefinedEffect: Int?, val waveform: Waveform) {
        LIGHT(VibrationEffect.EFFECT_TICK, Waveform(longArrayOf(0, 20), intArrayOf(0, 80))),
        MEDIUM(VibrationEffect.EFFECT_CLICK, Waveform(longArrayOf(0, 30), intArrayOf(0, 160))),
        HEAVY(VibrationEffect.EFFECT_HEAVY_CLICK, Waveform(longArrayOf(0, 40), intArrayOf(0, 255)));

        /** The pattern for devices without amplitude control: the same timings, full strength. */
        fun getOldSDKTimings(): LongArray = waveform.timings
    }
}
