package com.vk.stat.scheme

import app.ads.AdCampaign
import com.google.gson.annotations.SerializedName as JsonKey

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
