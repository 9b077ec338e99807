/*
 * Gson model for a review-rating click with a required owner id, an optional float rating and an
 * optional count. Values other than the defaults are set only through reflection.
 */
package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

class TypeRatingClickReviewItem {
	@SerializedName("owner_id")
	private var ownerId: Long = 0L
	@SerializedName("rate_value")
	private var rateValue: Float? = null
	@SerializedName("rate_count")
	private var rateCount: Int? = null

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is TypeRatingClickReviewItem) {
			return false
		}
		if (ownerId != other.ownerId) {
			return false
		}
		if (rateValue != other.rateValue) {
			return false
		}
		if (rateCount != other.rateCount) {
			return false
		}
		return true
	}

	override fun hashCode(): Int {
		// With ownerId 7 and both other fields null, the hash goes 7, then 217, then 6727.
		var result = ownerId.hashCode()
		result = 31 * result + (rateValue?.hashCode() ?: 0)
		result = 31 * result + (rateCount?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "TypeRatingClickReviewItem(ownerId=$ownerId, rateValue=$rateValue, rateCount=$rateCount)"
	}
}
