/*
 * Shows a banner ad through the delegate's advertisement controller. If the callback or the
 * controller is missing, it reports UNKNOWN_ERROR to the bridge and shows nothing. When mobile web
 * ads are enabled, the requested container is adjusted before display: top overlay banners become
 * resize layouts, and an unspecified alignment becomes centered.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import android.content.Context
import com.vk.superapp.api.dto.ad.BannerAdUiData
import com.vk.superapp.browser.internal.bridges.BridgeErrorReporters
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.core.errors.VkAppsErrors

private class ShowBannerAdAction(
    private val delegate: JsAdsDelegateOld,
    private val container: BannerAdUiData,
    private val context: Context?
) : () -> Unit {
    override fun invoke() {
        if (delegate.callback == null || delegate.advertisementController == null) {
            BridgeErrorReporters.BridgeErrorReporter.report(delegate.bridge,
                    JsApiMethodType.SHOW_BANNER_AD,
                    VkAppsErrors.Client.UNKNOWN_ERROR)
            return
        }

        var realContainer = container

        // Overlay banners at the top are switched to the resize layout
        if (delegate.isMobWebAdsEnabled.value) {
            // Example: OVERLAY at TOP with UNSPECIFIED alignment gives a layoutType of RESIZE and
            // a resolvedLayoutType of RESIZE. With a set alignment, resolvedLayoutType stays
            // OVERLAY.
            if (realContainer.layoutType == BannerAdUiData.LayoutType.OVERLAY &&
                realContainer.bannerLocation == BannerAdUiData.BannerLocation.TOP
            ) {
                realContainer =
                    realContainer.copy(layoutType = BannerAdUiData.LayoutType.RESIZE,
                        resolvedLayoutType = if (realContainer.bannerAlign == BannerAdUiData.BannerAlign.UNSPECIFIED) {
                            BannerAdUiData.LayoutType.RESIZE
                        } else {
                            BannerAdUiData.LayoutType.OVERLAY
                        },
                        bannerLocation = BannerAdUiData.BannerLocation.TOP
                    )
            }
            // This runs after the top-overlay rewrite, so that branch still sees the original
            // alignment when it chooses resolvedLayoutType.
            if (realContainer.bannerAlign == BannerAdUiData.BannerAlign.UNSPECIFIED) {
                realContainer = realContainer.copy(bannerAlign = BannerAdUiData.BannerAlign.CENTER)
            }
        }
        val controller = delegate.advertisementController
        delegate.callback!!.getElapsedTime()
        controller!!.showBannerAd(realContainer)
    }
}
