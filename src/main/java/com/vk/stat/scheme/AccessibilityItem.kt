/*
 * Groups four accessibility sections (display, font, interaction and sound) into one Gson-bound
 * record, with each nested object read from its own JSON key. Equality and hashing call the nested
 * types' equals and hashCode, so a change inside any section changes the result.
 */
package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

public class AccessibilityItem {
  @SerializedName("display")
  private val display: AccessibilityDisplay? = null

  @SerializedName("font")
  private val font: AccessibilityFont? = null

  @SerializedName("interaction")
  private val interaction: AccessibilityInteraction? = null

  @SerializedName("sound")
  private val sound: AccessibilitySound? = null

  /**
   * A section that is null on one side and present on the other makes the items unequal, since
   * null only equals null.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AccessibilityItem) return false
    if (display != other.display) return false
    if (font != other.font) return false
    if (interaction != other.interaction) return false
    if (sound != other.sound) return false
    return true
  }

  override fun hashCode(): Int {
    var result = 0
    result = 31 * result + (display?.hashCode() ?: 0)
    result = 31 * result + (font?.hashCode() ?: 0)
    result = 31 * result + (interaction?.hashCode() ?: 0)
    result = 31 * result + (sound?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "TypeAccessibilityItem(display=$display, font=$font, interaction=$interaction, sound=$sound)"
}
