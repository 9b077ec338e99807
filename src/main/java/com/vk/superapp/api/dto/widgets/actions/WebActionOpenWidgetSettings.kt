/*
 * Immutable action value that opens widget settings, holding an optional fallback action, an
 * optional accessibility label and a required type. equals and hashCode use all three fields, and
 * toString prints them. writeToParcel and the private OpenWidgetSettingsCreator round-trip the
 * fields through a Parcel in the order fallbackAction, accessibilityLabel, type. CREATOR is the
 * static entry point that Parcel reading uses to find the creator.
 */
package com.vk.superapp.api.dto.widgets.actions

import android.os.Parcel
import android.os.Parcelable

/**
 * <p>Action that opens the widget settings.</p>
 *
 * <p>Parameters:</p>
 *
 * <ul>
 * <li><p>fallback_action — Replacement action. This parameter is optional.</p></li>
 * <li><p>accessibility_label — Accessibility label. This parameter is optional.</p></li>
 * <li><p>type — Action type.</p></li>
 * </ul>
 */
public class WebActionOpenWidgetSettings(
    public val fallbackAction: WebAction?,
    public val accessibilityLabel: String?,
    public override val type: String
) : WebAction() {

    /**
     * Only another WebActionOpenWidgetSettings with the same three field values is equal. The
     * fallbackAction comparison delegates to that action's own equals.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) { return true }
        if (other !is WebActionOpenWidgetSettings) { return false }
        if (fallbackAction != other.fallbackAction) { return false }
        if (accessibilityLabel != other.accessibilityLabel) { return false }
        if (type != other.type) { return false }
        return true
    }

    public override fun hashCode(): Int {
        // With fallbackAction null and a label present, the result is 31 * (31 * 0 +
        // label.hashCode()) + type.hashCode().
        var result = fallbackAction?.hashCode() ?: 0;result = 31 * result + (accessibilityLabel?.hashCode() ?: 0);result = 31 * result + type.hashCode();return result
    }

    public override fun toString(): String = "WebActionOpenWidgetSettings(fallbackAction=$fallbackAction, accessibilityLabel=$accessibilityLabel, type=$type)"

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeParcelable records the concrete class of fallbackAction, or a null marker when it
        // is null, so the reader can rebuild the right subtype.
        dest.writeParcelable(fallbackAction, flags)
        dest.writeString(accessibilityLabel)
        dest.writeString(type)
    }

    private class OpenWidgetSettingsCreator : Parcelable.Creator<WebActionOpenWidgetSettings> {
        public override fun createFromParcel(parcel: Parcel): WebActionOpenWidgetSettings {
            // Reads mirror the write order, and a null type read from the parcel makes !! throw.
            return WebActionOpenWidgetSettings(
                fallbackAction = parcel.readParcelable(WebAction::class.java.classLoader),
                accessibilityLabel = parcel.readString(),
                type = parcel.readString()!!
            )
        }

        public override fun newArray(size: Int): Array<WebActionOpenWidgetSettings?> = arrayOfNulls(size)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<WebActionOpenWidgetSettings> = OpenWidgetSettingsCreator()
    }

}
