package com.vk.core.util

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.WindowManager
import kotlin.math.roundToInt

/**
 * Screen metrics: dp to pixels by the system's display density, orientation and the keep-screen-on flag.
 */
object Screen {

    @JvmStatic
    fun displayMetrics(): DisplayMetrics = Resources.getSystem().displayMetrics

    @JvmStatic
    fun density(): Float = displayMetrics().density

    @JvmStatic
    fun dp(dp: Int): Int = dp(dp.toFloat())

    @JvmStatic
    fun dp(dp: Float): Int = (dp * density()).roundToInt()

    @JvmStatic
    fun dpFloat(dp: Float): Float = dp * density()

    @JvmStatic
    fun px(dp: Int): Int = dp(dp)

    @JvmStatic
    fun isPortrait(context: Context): Boolean =
        context.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE

    @JvmStatic
    fun isTablet(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600

    @JvmStatic
    fun setKeepScreenOn(activity: Activity, keepOn: Boolean) {
        if (keepOn) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /** The display's size in pixels, the longer side first. */
    @JvmStatic
    fun e(context: Context): Point {
        val metrics = context.resources.displayMetrics
        return Point(maxOf(metrics.widthPixels, metrics.heightPixels), minOf(metrics.widthPixels, metrics.heightPixels))
    }
}
