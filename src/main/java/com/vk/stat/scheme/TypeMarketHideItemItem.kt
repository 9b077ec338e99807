package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

/**
 * Поля:
 * itemIdx - Порядковый номер товара в списке
 * trackCode - track_code товара
 * blockReason - Причина скрытия
 */
data class TypeMarketHideItemItem(
    @SerializedName("item_idx")
    val itemIdx: Int? = null,
    @SerializedName("track_code")
    val trackCode: String? = null,
    @SerializedName("block_reason")
    val blockReason: MobileOfficialAppsMarketStat.TypeBlockReason? = null
) {

    /**
     * Prints Kotlin property names, not JSON keys, and null fields appear as null.
     */
    override fun toString(): String =
        "TypeMarketHideItemItem(itemIdx=$itemIdx, trackCode=$trackCode, blockReason=$blockReason)"
}
