package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName as b_2

/**
 * @param blockId Идентификатор блока
 * @param itemIdx Порядковый номер товара в ленте блока
 */
data class TypeMarketplaceRemoveFromBookmarksClick(
    @b_2("block_id") val blockId: String? = null,
    @b_2("item_idx") val itemIdx: Int? = null,
    @b_2("referrer_item_id") val referrerItemId: Int? = null,
    @b_2("referrer_owner_id") val referrerOwnerId: Long? = null,
    @b_2("referrer_item_type") val referrerItemType: MobileOfficialAppsMarketStat.ReferrerItemType? = null
)
