/*
 * Records a classifieds filter-apply click as a search id and a track code, both bound by Gson;
 * equals and hashCode use both fields, with null strings hashing as 0.
 */
package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

public class ClassifiedsFilterApplyClick {
  @SerializedName("search_id")
  private val searchId: String? = null

  @SerializedName("track_code")
  private val trackCode: String? = null

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ClassifiedsFilterApplyClick) return false
    if (searchId != other.searchId) return false
    if (trackCode != other.trackCode) return false
    return true
  }

  override fun hashCode(): Int {
    // Example: searchId null and trackCode "a" give 31 * 0 + 97 = 97.
    var result = 0
    result = 31 * result + (searchId?.hashCode() ?: 0)
    result = 31 * result + (trackCode?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "TypeClassifiedsFilterApplyClick(searchId=$searchId, trackCode=$trackCode)"
}
