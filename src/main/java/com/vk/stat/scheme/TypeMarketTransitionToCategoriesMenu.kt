package com.vk.stat.scheme

import app.ads.AdCampaign
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * All three fields are optional and default to null.
 */
data class TypeMarketTransitionToCategoriesMenu(
    @JsonKey("ad_campaign")
    val adCampaign: AdCampaign? = null,
    @JsonKey("category_id")
    val categoryId: Int? = null,
    /**
     * Источник перехода
     */
    @JsonKey("traffic_source")
    val trafficSource: String? = null
)
