/*
 * Gson model for a category view holding a required owner id and four optional integer fields. The
 * fields are private vars with no setters, so values other than the defaults arrive only through
 * reflection. Equality and hashing cover all five fields.
 */
package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

class TypeClassifiedsGroupCategoryViewItem {
	@SerializedName("owner_id")
	private var ownerId: Long = 0L
	@SerializedName("category_id")
	private var categoryId: Int? = null
	@SerializedName("is_subscribed")
	private var isSubscribed: Int? = null
	@SerializedName("is_friends_seen")
	private var isFriendsSeen: Int? = null
	@SerializedName("new_count")
	private var newCount: Int? = null

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is TypeClassifiedsGroupCategoryViewItem) {
			return false
		}
		if (ownerId != other.ownerId) {
			return false
		}
		if (categoryId != other.categoryId) {
			return false
		}
		if (isSubscribed != other.isSubscribed) {
			return false
		}
		if (isFriendsSeen != other.isFriendsSeen) {
			return false
		}
		if (newCount != other.newCount) {
			return false
		}
		return true
	}

	override fun hashCode(): Int {
		// Long.hashCode folds both 32-bit halves into an Int. As an example, ownerId 5 with every
		// other field null gives 5, 155, 4805, 148955 and then 4617605.
		var result = ownerId.hashCode()
		result = 31 * result + (categoryId?.hashCode() ?: 0)
		result = 31 * result + (isSubscribed?.hashCode() ?: 0)
		result = 31 * result + (isFriendsSeen?.hashCode() ?: 0)
		result = 31 * result + (newCount?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "TypeClassifiedsGroupCategoryViewItem(ownerId=$ownerId, categoryId=$categoryId, isSubscribed=$isSubscribed, isFriendsSeen=$isFriendsSeen, newCount=$newCount)"
	}
}
