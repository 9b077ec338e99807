package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

/**
 * All eight fields default to null, so any subset may be sent. The referrer fields describe the
 * item through which this one was found.
 */
data class TypeMarketTransitionToItemItem(
    @SerializedName("item_id")
    val itemId: Int? = null,
    @SerializedName("owner_id")
    val ownerId: Long? = null,
    /**
     * id последнего серверного поиска
     */
    @SerializedName("search_query_id")
    val searchQueryId: Long? = null,
    /**
     * индекс элемента среди результатов поиска
     */
    @SerializedName("item_idx")
    val itemIdx: Int? = null,
    @SerializedName("referrer_item_id")
    val referrerItemId: Int? = null,
    /**
     * id владельца товара, через который обнаружен искомый товар
     */
    @SerializedName("referrer_owner_id")
    val referrerOwnerId: Long? = null,
    @SerializedName("referrer_item_type")
    val referrerItemType: MobileOfficialAppsMarketStat.ReferrerItemType? = null,
    /**
     * Источник перехода
     */
    @SerializedName("traffic_source")
    val trafficSource: String? = null
)
