/*
 * Swaps the placeholder for the view the new state builds, then hides or shows the
 * vk_apps_placeholder child depending on whether the splash screen is animated.
 */
package com.vk.superapp.browser.ui

import android.view.View
import android.view.ViewGroup
import com.vk.core.extensions.setGone
import com.vk.core.extensions.show
import com.vk.core.ui.themes.VKPlaceholderView
import com.vk.superapp.api.dto.app.WebAppSplashScreen
import com.vk.superapp.bridges.PlaceholderBridge.PlaceholderState
import com.vk.superapp.browser.R

private class PlaceholderStateHandler(
    private val placeholder: VKPlaceholderView,
    private val group: ViewGroup,
    private val splashScreen: WebAppSplashScreen
) : (PlaceholderState) -> Unit {

    override fun invoke(state: PlaceholderState) {
        placeholder.replaceWith(state.createView())
        // The lookup may find nothing, so both branches use safe calls, and a missing view simply
        // skips the show or hide.
        val placeholderView = group.findViewById<View?>(R.id.vk_apps_placeholder)

        // An animated splash starts the state's animation and hides the placeholder child, while a
        // static one shows it.
        if (splashScreen.isAnimated) {
            state.startAnimation()
            placeholderView?.setGone()
        } else {
            placeholderView?.show()
        }
    }
}
