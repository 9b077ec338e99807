/*
 * Holds one marketplace block identifier, read from and written to the JSON key id even though the
 * Kotlin field is blockId; null hashes as 0.
 */
package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

public class MarketplaceBlock {
  @SerializedName("id")
  private var blockId: String? = null

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MarketplaceBlock) return false
    if (blockId != other.blockId) return false
    return true
  }

  override fun hashCode(): Int = blockId?.hashCode() ?: 0

  override fun toString(): String = "TypeMarketplaceBlock(id=$blockId)"
}
