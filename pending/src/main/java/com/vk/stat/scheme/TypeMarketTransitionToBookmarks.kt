package com.vk.stat.scheme

import serialization.JsonKey

/**
 * Both fields default to null, and neither is required.
 */
data class TypeMarketTransitionToBookmarks(
    @JsonKey("ad_campaign")
    val adCampaign: AdCampaign? = null,
    /**
     * Источник перехода
     */
    @JsonKey("traffic_source")
    val trafficSource: String? = null
)
