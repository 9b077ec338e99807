package com.vk.superapp.navigation

import com.vk.superapp.bridges.advertisement.AdvertisementAnalytics
import com.vk.superapp.core.utils.WebLogger

/**
 * What a mini app does through the bridge, for one app's screen: the methods its page called, in
 * order, each also written to the kit's log.
 */
class VkBridgeAnalytics(val appId: Long) {

    val calledMethods = ArrayList<String>()

    fun trackMethodCall(method: String) {
        calledMethods.add(method)
        WebLogger.logDebug("app $appId called $method")
    }

    fun onMethodCalled(method: String) = trackMethodCall(method)

    fun trackMethod(method: String) = trackMethodCall(method)

    fun track(method: String) = trackMethodCall(method)

    /** What happened to the app's ad banner. */
    enum class BannerAdEvent { TAPPED_BY_USER, HIDE_BY_BRIDGE, HIDE_BY_USER }

    /** Writes [event] of the ad banner to the kit's log, with the ads' [snapshot] and [count] when given. */
    fun trackBannerEvent(event: BannerAdEvent, value: Boolean, snapshot: AdvertisementAnalytics.BannerAdSnapshot?, count: Int?) {
        WebLogger.logDebug("app $appId banner ad $event ($value) $snapshot $count")
    }

    fun trackBannerAdEvent(event: BannerAdEvent, value: Boolean, snapshot: AdvertisementAnalytics.BannerAdSnapshot?, count: Int?) =
        trackBannerEvent(event, value, snapshot, count)
}
