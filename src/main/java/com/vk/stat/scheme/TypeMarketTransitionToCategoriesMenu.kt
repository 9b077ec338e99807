/*
 * Gson-mapped payload for a market transition to the categories menu, with an optional ad
 * campaign, category id and traffic source.
 */
package com.vk.stat.scheme

import app.ads.AdCampaign
import com.google.gson.annotations.SerializedName

data class TypeMarketTransitionToCategoriesMenu(
    @SerializedName("ad_campaign")
    val adCampaign: AdCampaign? = null,
    @SerializedName("category_id")
    val categoryId: Int? = null,
    /**
     * Источник перехода
     */
    @SerializedName("traffic_source")
    val trafficSource: String? = null
)
