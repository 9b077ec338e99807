/*
 * Binds one banner ad snapshot to an analytics action so that it can be run later as a no-argument
 * function.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.bridges.advertisement.AdvertisementAnalytics

private class AnalyticsInvokeAction(
    private val action: (AdvertisementAnalytics.BannerAdSnapshot) -> Unit,
    private val snapshot: AdvertisementAnalytics.BannerAdSnapshot
) : () -> Unit {
    override fun invoke() {
        action.invoke(snapshot)
    }
}
