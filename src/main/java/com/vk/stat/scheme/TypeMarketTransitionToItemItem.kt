package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * All eight fields default to null, so any subset may be sent. The referrer fields describe the
 * item through which this one was found.
 */
data class TypeMarketTransitionToItemItem(
    @JsonKey("item_id")
    val itemId: Int? = null,
    @JsonKey("owner_id")
    val ownerId: Long? = null,
    /**
     * id последнего серверного поиска
     */
    @JsonKey("search_query_id")
    val searchQueryId: Long? = null,
    /**
     * индекс элемента среди результатов поиска
     */
    @JsonKey("item_idx")
    val itemIdx: Int? = null,
    @JsonKey("referrer_item_id")
    val referrerItemId: Int? = null,
    /**
     * id владельца товара, через который обнаружен искомый товар
     */
    @JsonKey("referrer_owner_id")
    val referrerOwnerId: Long? = null,
    @JsonKey("referrer_item_type")
    val referrerItemType: MobileOfficialAppsMarketStat.ReferrerItemType? = null,
    /**
     * Источник перехода
     */
    @JsonKey("traffic_source")
    val trafficSource: String? = null
)
