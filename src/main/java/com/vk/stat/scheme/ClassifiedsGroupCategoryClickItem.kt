/*
 * Describes a click on a category within a classifieds group: a primitive owner id plus a nullable
 * category id, isSubscribed, isFriendsSeen and a new count, all bound by Gson and compared field
 * by field.
 */
package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

public class ClassifiedsGroupCategoryClickItem {
  @SerializedName("owner_id")
  private var ownerId: Long = 0L

  @SerializedName("category_id")
  private var categoryId: Int? = null

  /**
   * isSubscribed and isFriendsSeen are Int?, not Boolean, so they bind numbers and compare
   * numerically.
   */
  @SerializedName("is_subscribed")
  private var isSubscribed: Int? = null

  @SerializedName("is_friends_seen")
  private var isFriendsSeen: Int? = null

  @SerializedName("new_count")
  private var newCount: Int? = null

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ClassifiedsGroupCategoryClickItem) return false
    if (ownerId != other.ownerId) return false
    if (categoryId != other.categoryId) return false
    if (isSubscribed != other.isSubscribed) return false
    if (isFriendsSeen != other.isFriendsSeen) return false
    if (newCount != other.newCount) return false
    return true
  }

  override fun hashCode(): Int {
    // ownerId always contributes its Long hash, while each null Int adds 0; an Int hashes to its
    // own value, so ownerId = 0 with only newCount = 5 gives 5.
    var result = 0
    result = 31 * result + ownerId.hashCode()
    result = 31 * result + (categoryId?.hashCode() ?: 0)
    result = 31 * result + (isSubscribed?.hashCode() ?: 0)
    result = 31 * result + (isFriendsSeen?.hashCode() ?: 0)
    result = 31 * result + (newCount?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "TypeClassifiedsGroupCategoryClickItem(ownerId=$ownerId, categoryId=$categoryId, isSubscribed=$isSubscribed, isFriendsSeen=$isFriendsSeen, newCount=$newCount)"
}
