/*
 * Tracks a fixed banner ad event and flag through the delegate's callback analytics, passing null
 * for both trailing arguments, and does nothing when the callback or its analytics is null.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.bridges.advertisement.AdvertisementAnalytics
import com.vk.superapp.navigation.VkBridgeAnalytics

private class BannerAdAnalyticsCallAction(
    private val delegate: JsAdsDelegateOld,
    private val event: VkBridgeAnalytics.BannerAdEvent,
    private val eventFlag: Boolean,
    referralItems: AdvertisementAnalytics?
) : () -> Unit {
    override fun invoke() {
        delegate.callback?.analytics?.trackBannerAdEvent(event, eventFlag, null, null)
    }
}
