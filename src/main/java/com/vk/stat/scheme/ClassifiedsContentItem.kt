/*
 * Identifies one classifieds content item by owner, item type and item id for Gson binding, with
 * value equality over all three.
 */
package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

public class ClassifiedsContentItem {
  @SerializedName("owner_id")
  private var ownerId: Long = 0L

  @SerializedName("item_type")
  private var itemType: String? = null

  @SerializedName("item_id")
  private var itemId: Long = 0L

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ClassifiedsContentItem) return false
    if (ownerId != other.ownerId) return false
    if (itemType != other.itemType) return false
    if (itemId != other.itemId) return false
    return true
  }

  override fun hashCode(): Int {
    var result = 0
    result = 31 * result + ownerId.hashCode()
    result = 31 * result + (itemType?.hashCode() ?: 0)
    result = 31 * result + itemId.hashCode()
    return result
  }

  override fun toString(): String =
      "TypeClassifiedsContentItem(ownerId=$ownerId, itemType=$itemType, itemId=$itemId)"
}
