/*
 * Shows native ads through the delegate's advertisement controller, but only when the context, the
 * callback and the controller are all present. If any of them is null, it reports UNKNOWN_ERROR
 * for SHOW_NATIVE_ADS to the delegate's bridge and returns without touching the controller.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import android.content.Context
import com.vk.superapp.api.dto.ad.AdvertisementType
import com.vk.superapp.browser.internal.bridges.BridgeErrorReporter
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.core.errors.VkAppsErrors

internal class ShowNativeAdsAction(
    private val context: Context?,
    private val delegate: JsAdsDelegateOld,
    private val adType: AdvertisementType,
    private val useWaterfall: Boolean
) : () -> Unit {
    override fun invoke() {
        if (context == null || delegate.callback == null || delegate.advertisementController == null) {
            BridgeErrorReporter.report(delegate.bridge,
                    JsApiMethodType.SHOW_NATIVE_ADS,
                    VkAppsErrors.Client.UNKNOWN_ERROR)
            return
        }

        // The earlier null check on the delegate's callback and controller is what the non-null
        // assertions on the following lines depend on.
        val controller = delegate.advertisementController
        delegate.callback!!.getElapsedTime()
        controller!!.showNativeAds()
    }
}
