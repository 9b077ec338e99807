/*
 * Records an add-to-bookmarks click in the marketplace: the block id, the item's index and the
 * referrer's item id, owner id and item type, all nullable and bound by Gson. equals and hashCode
 * use all five fields in declaration order.
 */
package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

public class MarketplaceAddToBookmarksClick {
  @SerializedName("block_id")
  private val blockId: String? = null

  @SerializedName("item_idx")
  private val itemIdx: Int? = null

  @SerializedName("referrer_item_id")
  private val referrerItemId: Int? = null

  /**
   * The owner id is Long? while the referrer item id is Int?, so the two fields bind and hash at
   * different widths.
   */
  @SerializedName("referrer_owner_id")
  private val referrerOwnerId: Long? = null

  /**
   * Comparison of this field uses the equals of MobileOfficialAppsMarketStat.ReferrerItemType.
   */
  @SerializedName("referrer_item_type")
  private val referrerItemType: MobileOfficialAppsMarketStat.ReferrerItemType? = null

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MarketplaceAddToBookmarksClick) return false
    if (blockId != other.blockId) return false
    if (itemIdx != other.itemIdx) return false
    if (referrerItemId != other.referrerItemId) return false
    if (referrerOwnerId != other.referrerOwnerId) return false
    if (referrerItemType != other.referrerItemType) return false
    return true
  }

  override fun hashCode(): Int {
    var result = 0
    result = 31 * result + (blockId?.hashCode() ?: 0)
    result = 31 * result + (itemIdx?.hashCode() ?: 0)
    result = 31 * result + (referrerItemId?.hashCode() ?: 0)
    result = 31 * result + (referrerOwnerId?.hashCode() ?: 0)
    result = 31 * result + (referrerItemType?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "TypeMarketplaceAddToBookmarksClick(blockId=$blockId, itemIdx=$itemIdx, referrerItemId=$referrerItemId, referrerOwnerId=$referrerOwnerId, referrerItemType=$referrerItemType)"
}
