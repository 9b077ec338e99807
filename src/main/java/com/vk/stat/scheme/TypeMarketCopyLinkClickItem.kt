/*
 * Gson model with three nullable referrer fields mapped to snake_case keys, compared and hashed by
 * value.
 */
package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

class TypeMarketCopyLinkClickItem {
    @SerializedName("referrer_item_id")
    private val referrerItemId: Int? = null

    @SerializedName("referrer_owner_id")
    private val referrerOwnerId: Long? = null

    /**
     * When converted with GsonProvider.gson2, this field goes through the ReferrerItemTypeAdapter
     * registered there.
     */
    @SerializedName("referrer_item_type")
    private val referrerItemType: MobileOfficialAppsMarketStat.ReferrerItemType? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypeMarketCopyLinkClickItem) return false
        return referrerItemId == other.referrerItemId &&
            referrerOwnerId == other.referrerOwnerId &&
            referrerItemType == other.referrerItemType
    }

    override fun hashCode(): Int {
        // A null field counts as 0 and each step multiplies by 31. With only referrerItemId = 1
        // set, the steps are 1, then 31, then 961.
        var result = referrerItemId?.hashCode() ?: 0
        result = result * 31 + (referrerOwnerId?.hashCode() ?: 0)
        result = result * 31 + (referrerItemType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "TypeMarketCopyLinkClickItem(referrerItemId=$referrerItemId, referrerOwnerId=$referrerOwnerId, " +
            "referrerItemType=$referrerItemType)"
}
