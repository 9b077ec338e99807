/*
 * Gson model wrapping one optional MarketplaceBlock under the key block, which is set only
 * reflectively.
 */
package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

class TypeMarketplaceBlockViewItem {
	@SerializedName("block")
	private val block: MarketplaceBlock? = null

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is TypeMarketplaceBlockViewItem) {
			return false
		}
		if (block != other.block) {
			return false
		}
		return true
	}

	override fun hashCode(): Int {
		// Delegates to MarketplaceBlock's own hashCode, and a null block gives 0.
		return block?.hashCode() ?: 0
	}

	override fun toString(): String {
		return "TypeMarketplaceBlockViewItem(block=$block)"
	}
}
