/*
 * View and window helpers: pixel conversion, background brightness, a system bar flag and deferred
 * keyboard display, plus a shared main-thread handler.
 */
package com.vk.auth.utils

import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import androidx.core.graphics.ColorUtils
import com.vk.core.util.KeyboardUtils
import kotlin.math.floor

object AuthUtils {

    /**
     * Created on first access and bound to the main looper, so posted work runs on the UI thread.
     */
    val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Floors the product: 10 dp at density 2.625 gives 26.25, returning 26.
     */
    fun dpToPx(value: Float): Int {
        return floor(x = value * Resources.getSystem().displayMetrics.density).toInt()
    }

    fun isLightBackground(view: View?): Boolean {
        // Only a ColorDrawable is measured, luminance 0.5 or more counting as light; a null view
        // or other background returns true.
        return (view?.background as? ColorDrawable)?.color?.let(ColorUtils::calculateLuminance)?.let { it >= 0.5 } ?: true
    }

    fun setLightStatusBar(window: Window, lightTheme: Boolean) {
        // Sets or clears only the light navigation bar flag, keeping other flags; below API 26
        // nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            with(receiver = window.decorView) {
                systemUiVisibility = if (lightTheme) {
                    systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                } else {
                    systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
                }
            }
        }
    }

    fun focusAndShowKeyboard(view: View) {
        view.requestFocus()
        if (view.hasWindowFocus()) {
            KeyboardUtils.showKeyboard(view)
        } else {
            // Without window focus the keyboard waits for the next focus gain; the listener then
            // removes itself, so it fires once.
            view.viewTreeObserver.addOnWindowFocusChangeListener(
                object : ViewTreeObserver.OnWindowFocusChangeListener {
                    override fun onWindowFocusChanged(hasFocus: Boolean) {
                        if (hasFocus) {
                            KeyboardUtils.showKeyboard(view)
                            view.viewTreeObserver.removeOnWindowFocusChangeListener(
                                this,
                            )
                        }
                    }
                },
            )
        }
    }
}
