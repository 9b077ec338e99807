/*
 * Immutable action value that opens the v3 onboarding, carrying an optional fallback action, an
 * optional accessibility label and a required type. Equality and hashing use all three fields.
 * writeToParcel and CREATOR round-trip the fields through a Parcel in the order fallbackAction,
 * accessibilityLabel, type. Here the creator is an anonymous object held directly in the
 * companion's CREATOR field, not a named nested class.
 */
package com.vk.superapp.api.dto.widgets.actions

import android.os.Parcel
import android.os.Parcelable

/**
 * <p>Action that opens the redesigned (v3) onboarding.</p>
 *
 * <p>Parameters:</p>
 *
 * <ul>
 * <li><p>fallback_action — Replacement action. This parameter is optional.</p></li>
 * <li><p>accessibility_label — Accessibility label. This parameter is optional.</p></li>
 * <li><p>type — Action type.</p></li>
 * </ul>
 */
public class WebActionOnboardingRedesignV3(
    public val fallbackAction: WebAction?,
    public val accessibilityLabel: String?,
    public override val type: String
) : WebAction() {

    /**
     * The class is final, so the is check accepts only this exact type, and all three fields must
     * match for equality.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) { return true }
        if (other !is WebActionOnboardingRedesignV3) { return false }
        if (fallbackAction != other.fallbackAction) { return false }
        if (accessibilityLabel != other.accessibilityLabel) { return false }
        if (type != other.type) { return false }
        return true
    }

    public override fun hashCode(): Int {
        // This is a 31-based combination with null counted as 0. Instances that are equal by
        // equals get the same value, because the same three fields feed both methods.
        var result = fallbackAction?.hashCode() ?: 0;result = 31 * result + (accessibilityLabel?.hashCode() ?: 0);result = 31 * result + type.hashCode();return result
    }

    public override fun toString(): String = "WebActionOnboardingRedesignV3(fallbackAction=$fallbackAction, accessibilityLabel=$accessibilityLabel, type=$type)"

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order is the read order in createFromParcel below. A new field must be added
        // at the same position in both.
        dest.writeParcelable(fallbackAction, flags)
        dest.writeString(accessibilityLabel)
        dest.writeString(type)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<WebActionOnboardingRedesignV3> = object : Parcelable.Creator<WebActionOnboardingRedesignV3> {
            public override fun createFromParcel(parcel: Parcel): WebActionOnboardingRedesignV3 {
                // A null type in the parcel makes the !! throw NullPointerException instead of
                // building an instance with a missing type.
                return WebActionOnboardingRedesignV3(
                    fallbackAction = parcel.readParcelable(WebAction::class.java.classLoader),
                    accessibilityLabel = parcel.readString(),
                    type = parcel.readString()!!
                )
            }

            public override fun newArray(size: Int): Array<WebActionOnboardingRedesignV3?> = arrayOfNulls(size)
        }
    }

}
