/*
 * Turns an int into a banner ad analytics event: the int is passed as the last argument of
 * trackBannerAdEvent with the fixed event and flag, and the call is skipped when the callback or
 * its analytics is null.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.bridges.advertisement.AdvertisementAnalytics
import com.vk.superapp.navigation.VkBridgeAnalytics

private class BannerAdAnalyticsAction(
    private val delegate: JsAdsDelegateOld,
    private val event: VkBridgeAnalytics.BannerAdEvent,
    private val eventFlag: Boolean,
    referralItems: AdvertisementAnalytics?
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        delegate.callback?.analytics?.trackBannerAdEvent(event, eventFlag, null, value)
    }
}
