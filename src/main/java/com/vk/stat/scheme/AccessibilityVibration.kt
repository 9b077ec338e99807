/*
 * Records three nullable vibration flags as the block nested in AccessibilityInteraction, bound by
 * Gson from its JSON keys. equals compares each flag, with null unequal to false, and hashCode
 * folds in the same three flags in the same order.
 */
package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

public class AccessibilityVibration {
  @SerializedName("is_ringing_vibration_enabled")
  private val isRingingVibrationEnabled: Boolean? = null

  @SerializedName("is_notification_vibration_enabled")
  private val isNotificationVibrationEnabled: Boolean? = null

  @SerializedName("is_haptic_vibration_enabled")
  private val isHapticVibrationEnabled: Boolean? = null

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AccessibilityVibration) return false
    if (isRingingVibrationEnabled != other.isRingingVibrationEnabled) return false
    if (isNotificationVibrationEnabled != other.isNotificationVibrationEnabled) return false
    if (isHapticVibrationEnabled != other.isHapticVibrationEnabled) return false
    return true
  }

  override fun hashCode(): Int {
    // Example: ringing = true, notification = null and haptic = false give 1231, then 31 * 1231 =
    // 38161, then 31 * 38161 + 1237 = 1184228.
    var result = 0
    result = 31 * result + (isRingingVibrationEnabled?.hashCode() ?: 0)
    result = 31 * result + (isNotificationVibrationEnabled?.hashCode() ?: 0)
    result = 31 * result + (isHapticVibrationEnabled?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "CoreAccessibilityVibration(isRingingVibrationEnabled=$isRingingVibrationEnabled, isNotificationVibrationEnabled=$isNotificationVibrationEnabled, isHapticVibrationEnabled=$isHapticVibrationEnabled)"
}
