/*
 * Immutable action value that opens the locality picker, holding an optional fallback action, an
 * optional accessibility label and a required type string. equals and hashCode compare all three
 * fields. writeToParcel and the private creator move the fields through an Android Parcel in one
 * fixed order: fallbackAction, accessibilityLabel, type. The public CREATOR field is how Parcel
 * reading finds that creator.
 */
package com.vk.superapp.api.dto.widgets.actions

import android.os.Parcel
import android.os.Parcelable

/**
 * <p>Action that opens the locality picker.</p>
 *
 * <p>Parameters:</p>
 *
 * <ul>
 * <li><p>fallback_action — Replacement action. This parameter is optional.</p></li>
 * <li><p>accessibility_label — Accessibility label. This parameter is optional.</p></li>
 * <li><p>type — Action type.</p></li>
 * </ul>
 */
class WebActionLocalityPicker(
    public val fallbackAction: WebAction?,
    public val accessibilityLabel: String?,
    public override val type: String
) : WebAction() {

    /**
     * The class is final, so the is check accepts only another WebActionLocalityPicker.
     * fallbackAction is compared through that action's own equals.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) { return true }
        if (other !is WebActionLocalityPicker) { return false }
        if (fallbackAction != other.fallbackAction) { return false }
        if (accessibilityLabel != other.accessibilityLabel) { return false }
        if (type != other.type) { return false }
        return true
    }

    public override fun hashCode(): Int {
        // Null fields count as 0, and the running value is multiplied by 31 before each next field
        // is added. With both optional fields null, the result is 31 * (31 * 0 + 0) +
        // type.hashCode(), which is just type.hashCode().
        var result = fallbackAction?.hashCode() ?: 0;result = 31 * result + (accessibilityLabel?.hashCode() ?: 0);result = 31 * result + type.hashCode();return result
    }

    public override fun toString(): String = "WebActionLocalityPicker(fallbackAction=$fallbackAction, accessibilityLabel=$accessibilityLabel, type=$type)"

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        // This field order must match createFromParcel exactly, since a Parcel holds no field
        // names.
        dest.writeParcelable(fallbackAction, flags)
        dest.writeString(accessibilityLabel)
        dest.writeString(type)
    }

    private class LocalityPickerCreator : Parcelable.Creator<WebActionLocalityPicker> {
        public override fun createFromParcel(parcel: Parcel): WebActionLocalityPicker {
            // readParcelable uses the WebAction class loader to resolve the concrete class written
            // for fallbackAction. type is non-null on write, so the !! throws only if the parcel
            // is out of step.
            return WebActionLocalityPicker(
                fallbackAction = parcel.readParcelable(WebAction::class.java.classLoader),
                accessibilityLabel = parcel.readString(),
                type = parcel.readString()!!
            )
        }

        public override fun newArray(size: Int): Array<WebActionLocalityPicker?> = arrayOfNulls(size)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<WebActionLocalityPicker> = LocalityPickerCreator()
    }

}
