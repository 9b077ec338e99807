/*
 * Describes a first-message click on a classified: its id, URL, track code and the screen it came
 * from, all nullable and bound by Gson from snake_case keys. equals and hashCode cover the four
 * fields in declaration order.
 */
package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

public class ClassifiedsFirstMessageClick {
  @SerializedName("classified_id")
  private val classifiedId: String? = null

  @SerializedName("classified_url")
  private val classifiedUrl: String? = null

  @SerializedName("track_code")
  private val trackCode: String? = null

  /**
   * Typed as MobileOfficialAppsCoreNavStat.EventScreen, so the JSON mapping and comparison of this
   * field follow that type.
   */
  @SerializedName("source_screen")
  private val sourceScreen: MobileOfficialAppsCoreNavStat.EventScreen? = null

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ClassifiedsFirstMessageClick) return false
    if (classifiedId != other.classifiedId) return false
    if (classifiedUrl != other.classifiedUrl) return false
    if (trackCode != other.trackCode) return false
    if (sourceScreen != other.sourceScreen) return false
    return true
  }

  override fun hashCode(): Int {
    var result = 0
    result = 31 * result + (classifiedId?.hashCode() ?: 0)
    result = 31 * result + (classifiedUrl?.hashCode() ?: 0)
    result = 31 * result + (trackCode?.hashCode() ?: 0)
    result = 31 * result + (sourceScreen?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "TypeClassifiedsFirstMessageClick(classifiedId=$classifiedId, classifiedUrl=$classifiedUrl, trackCode=$trackCode, sourceScreen=$sourceScreen)"
}
