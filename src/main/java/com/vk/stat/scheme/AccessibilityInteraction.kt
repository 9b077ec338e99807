/*
 * Records which accessibility interaction features are on, as a Gson-bound record: each nullable
 * flag and the nested AccessibilityVibration are filled from the JSON key named in its
 * @SerializedName. equals, hashCode and toString all read the same eight fields, so two records
 * match only when every flag and the vibration block agree.
 */
package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

public class AccessibilityInteraction {
  /**
   * Each flag is Boolean?, so null (key absent or JSON null) stays distinct from false, and equals
   * treats null and false as different values.
   */
  @SerializedName("is_magnification_enabled")
  private val isMagnificationEnabled: Boolean? = null

  @SerializedName("is_select_to_speak_enabled")
  private val isSelectToSpeakEnabled: Boolean? = null

  @SerializedName("is_switch_access_enabled")
  private val isSwitchAccessEnabled: Boolean? = null

  @SerializedName("is_big_mouse_pointer_enabled")
  private val isBigMousePointerEnabled: Boolean? = null

  @SerializedName("is_accessibility_menu_enabled")
  private val isAccessibilityMenuEnabled: Boolean? = null

  @SerializedName("is_talkback_enabled")
  private val isTalkbackEnabled: Boolean? = null

  @SerializedName("is_one_hand_mode_enabled")
  private val isOneHandModeEnabled: Boolean? = null

  /**
   * Nested block; its comparison and hash come from AccessibilityVibration's own equals and
   * hashCode.
   */
  @SerializedName("vibration")
  private val vibration: AccessibilityVibration? = null

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AccessibilityInteraction) return false
    if (isMagnificationEnabled != other.isMagnificationEnabled) return false
    if (isSelectToSpeakEnabled != other.isSelectToSpeakEnabled) return false
    if (isSwitchAccessEnabled != other.isSwitchAccessEnabled) return false
    if (isBigMousePointerEnabled != other.isBigMousePointerEnabled) return false
    if (isAccessibilityMenuEnabled != other.isAccessibilityMenuEnabled) return false
    if (isTalkbackEnabled != other.isTalkbackEnabled) return false
    if (isOneHandModeEnabled != other.isOneHandModeEnabled) return false
    if (vibration != other.vibration) return false
    return true
  }

  override fun hashCode(): Int {
    // Starts at 0 and folds each field in as 31 * result + hash, with null adding 0; for example,
    // only isMagnificationEnabled = true gives 1231, which the seven later fields then multiply by
    // 31 once each, wrapping on Int overflow.
    var result = 0
    result = 31 * result + (isMagnificationEnabled?.hashCode() ?: 0)
    result = 31 * result + (isSelectToSpeakEnabled?.hashCode() ?: 0)
    result = 31 * result + (isSwitchAccessEnabled?.hashCode() ?: 0)
    result = 31 * result + (isBigMousePointerEnabled?.hashCode() ?: 0)
    result = 31 * result + (isAccessibilityMenuEnabled?.hashCode() ?: 0)
    result = 31 * result + (isTalkbackEnabled?.hashCode() ?: 0)
    result = 31 * result + (isOneHandModeEnabled?.hashCode() ?: 0)
    result = 31 * result + (vibration?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "CoreAccessibilityInteraction(isMagnificationEnabled=$isMagnificationEnabled, isSelectToSpeakEnabled=$isSelectToSpeakEnabled, isSwitchAccessEnabled=$isSwitchAccessEnabled, isBigMousePointerEnabled=$isBigMousePointerEnabled, isAccessibilityMenuEnabled=$isAccessibilityMenuEnabled, isTalkbackEnabled=$isTalkbackEnabled, isOneHandModeEnabled=$isOneHandModeEnabled, vibration=$vibration)"
}
