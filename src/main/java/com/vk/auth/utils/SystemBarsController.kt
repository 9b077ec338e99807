package com.vk.auth.utils

import android.view.View
import android.view.WindowInsets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment

/**
 * Keeps a sign-in screen's system bars and keyboard in order: the status bar icons dark on the
 * sign-in screens' light background, and the screen's content above the keyboard.
 */
open class SystemBarsController(private val fragment: Fragment) {

    private var root: View? = null

    /** The screen's [view] takes the window insets itself from now on. */
    fun setupEdgeToEdge(view: View) {
        root = view
        ViewCompat.requestApplyInsets(view)
    }

    /** Keeps the content above the keyboard and the navigation bar. */
    fun onWindowInsetsChanged(insets: WindowInsets) {
        val view = root ?: return
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, insets.systemWindowInsetBottom)
    }

    fun refreshBars() {
        applyStatusBarStyle(true)
        applyNavigationBarStyle(true)
    }

    /** The status bar's icons dark ([value]) on the screen's light background. */
    open fun applyStatusBarStyle(value: Boolean) {
        setLightStatusBar(value)
    }

    /** The navigation bar keeps the window's style. */
    open fun applyNavigationBarStyle(value: Boolean) {}

    fun setLightStatusBar(light: Boolean) {
        val window = fragment.activity?.window ?: return
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = light
    }

    /** Refreshes the bars when the screen shows again after being [hidden]. */
    fun refreshBarsIfVisible(hidden: Boolean) {
        if (!hidden) refreshBars()
    }
}
