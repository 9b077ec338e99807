/*
 * Binds a snapshot to a two-argument action, so the resulting function takes only the int and
 * passes both values on.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.bridges.advertisement.AdvertisementAnalytics

private class IndexedAnalyticsAction(
    private val action: (Int, AdvertisementAnalytics.BannerAdSnapshot) -> Unit,
    private val index: AdvertisementAnalytics.BannerAdSnapshot
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        action.invoke(value, index)
    }
}
