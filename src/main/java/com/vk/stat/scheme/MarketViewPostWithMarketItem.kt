/*
 * Wraps one nullable post id bound from post_id; its hash is the id itself, or 0 when null, so
 * postId = 42 hashes to 42.
 */
package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

public class MarketViewPostWithMarketItem {
  @SerializedName("post_id")
  private val postId: Int? = null

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MarketViewPostWithMarketItem) return false
    if (postId != other.postId) return false
    return true
  }

  override fun hashCode(): Int = postId?.hashCode() ?: 0

  override fun toString(): String = "TypeMarketViewPostWithMarketItem(postId=$postId)"
}
