/*
 * Holds sound-related accessibility settings bound by Gson: three nullable flags and a nullable
 * soundBalance number. equals and hashCode cover all four fields in the same order, and null
 * fields hash as 0.
 */
package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

public class AccessibilitySound {
  @SerializedName("is_mono_sound_enabled")
  private val isMonoSoundEnabled: Boolean? = null

  /**
   * Float? lets a missing balance stay null rather than becoming 0.0; its hash comes from
   * Float.hashCode.
   */
  @SerializedName("sound_balance")
  private val soundBalance: Float? = null

  @SerializedName("is_hearing_aid_enabled")
  private val isHearingAidEnabled: Boolean? = null

  @SerializedName("is_captions_enabled")
  private val isCaptionsEnabled: Boolean? = null

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AccessibilitySound) return false
    if (isMonoSoundEnabled != other.isMonoSoundEnabled) return false
    if (soundBalance != other.soundBalance) return false
    if (isHearingAidEnabled != other.isHearingAidEnabled) return false
    if (isCaptionsEnabled != other.isCaptionsEnabled) return false
    return true
  }

  override fun hashCode(): Int {
    // The order of the lines below fixes the hash; for example, isMonoSoundEnabled = false with
    // the rest null gives 1237 * 29791 = 36851467.
    var result = 0
    result = 31 * result + (isMonoSoundEnabled?.hashCode() ?: 0)
    result = 31 * result + (soundBalance?.hashCode() ?: 0)
    result = 31 * result + (isHearingAidEnabled?.hashCode() ?: 0)
    result = 31 * result + (isCaptionsEnabled?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "CoreAccessibilitySound(isMonoSoundEnabled=$isMonoSoundEnabled, soundBalance=$soundBalance, isHearingAidEnabled=$isHearingAidEnabled, isCaptionsEnabled=$isCaptionsEnabled)"
}
