/*
 * Declares AdvertisementAnalytics and its nested BannerAdSnapshot, which both implement
 * AdvertisementAnalyticsApi; every snapshot field is nullable and defaults to null.
 */
package com.vk.superapp.bridges.advertisement

class AdvertisementAnalytics : AdvertisementAnalyticsApi {
    data class BannerAdSnapshot(
        val actualBannerAdSlotId: String? = null,
        val actualBannerAdFormat: String? = null,
        val bannerSkippedSlots: Map<String, Int>? = null,
        val bannerIds: Set<String>? = null
    ) : AdvertisementAnalyticsApi
}
