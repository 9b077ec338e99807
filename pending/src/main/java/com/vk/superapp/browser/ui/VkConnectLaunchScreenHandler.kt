/*
 * Decides, once app info is known, whether to show the VK Connect launch screen or to finish
 * loading straight away.
 */
package com.vk.superapp.browser.ui

import android.graphics.Color
import com.vk.core.extensions.show
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.browser.internal.utils.WebAppsUiLoaderUtils

private class VkConnectLaunchScreenHandler(private val browserView: VkBrowserView) : Function1<WebApiApplication, Unit> {
    override operator fun invoke(applicationInfo: WebApiApplication) {
        with(browserView) {
            val vkConnect = vkConnectLaunchScreen

            // The screen is shown only when the app needs it and the view has one; every other
            // case completes loading with false.
            if (applicationInfo.needsVkConnect && vkConnect != null) {
                val hexColor = WebAppsUiLoaderUtils.getBackgroundColor(presenter.requireApp())

                // If the app has no background color, the container turns black behind the screen.
                if (hexColor == null) {
                    containerView?.setBackgroundColor(Color.BLACK)
                }

                vkConnect.view.show()
                vkConnect.delegate.getAnalytics()?.trackEvent("mini_app_vk_connect_launch_screen_enter")
            } else {
                completeLoading(false)
            }
        }
    }
}
