/*
 * Turns a (count, snapshot) callback into one trackBannerEvent call with a fixed event and flag.
 * If the delegate's bridgeHolder or its analytics is null, nothing is tracked.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.bridges.advertisement.AdvertisementAnalytics
import com.vk.superapp.navigation.VkBridgeAnalytics

internal class AnalyticsSnapshotCallback(
    private val delegate: JsAdsDelegateOld,
    private val event: VkBridgeAnalytics.BannerAdEvent,
    private val value: Boolean,
) : (Int, AdvertisementAnalytics.BannerAdSnapshot) -> Unit {

    override fun invoke(count: Int, snapshot: AdvertisementAnalytics.BannerAdSnapshot) {
        delegate.bridgeHolder?.analytics?.trackBannerEvent(event, value, snapshot, count)
    }
}
