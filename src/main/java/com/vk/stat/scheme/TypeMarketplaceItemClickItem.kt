/*
 * Gson model for an item click with an optional block id and item index. The fields are filled
 * only through reflection.
 */
package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

class TypeMarketplaceItemClickItem {
	@SerializedName("block_id")
	private val blockId: String? = null
	@SerializedName("item_idx")
	private val itemIdx: Int? = null

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is TypeMarketplaceItemClickItem) {
			return false
		}
		if (blockId != other.blockId) {
			return false
		}
		if (itemIdx != other.itemIdx) {
			return false
		}
		return true
	}

	override fun hashCode(): Int {
		// With blockId null and itemIdx 4, the result is 31 * 0 + 4 = 4.
		var result = blockId?.hashCode() ?: 0
		result = 31 * result + (itemIdx?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "TypeMarketplaceItemClickItem(blockId=$blockId, itemIdx=$itemIdx)"
	}
}
