/*
 * Gson-mapped payload for a market transition to bookmarks, with an optional ad campaign and
 * traffic source.
 */
package com.vk.stat.scheme

import app.ads.AdCampaign
import com.google.gson.annotations.SerializedName

data class TypeMarketTransitionToBookmarks(
    @SerializedName("ad_campaign")
    val adCampaign: AdCampaign? = null,
    /**
     * Источник перехода
     */
    @SerializedName("traffic_source")
    val trafficSource: String? = null
)
