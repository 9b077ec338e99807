/*
 * Immutable action value that subscribes to an object given by objectType and objectId. It also
 * carries optional extra data, a fallback action and an accessibility label, plus a required type.
 * equals, hashCode and toString use all six fields. writeToParcel stores objectType as its enum
 * constant name. SubscribeCreator maps that name back, upper-casing it and defaulting to GROUP,
 * then reads the remaining fields in write order.
 */
package com.vk.superapp.api.dto.widgets.actions

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale

/**
 * <p>Action that subscribes to an object.</p>
 *
 * <p>Parameters:</p>
 *
 * <p>object_type — Type of the object to subscribe to.</p>
 *
 * <p>object_id — ID of the object.</p>
 *
 * <p>extra — Extra subscription data. This parameter is optional.</p>
 *
 * <p>fallback_action — Replacement action. This parameter is optional.</p>
 *
 * <p>accessibility_label — Accessibility label. This parameter is optional.</p>
 *
 * <p>type — Action type.</p>
 */
public class WebActionSubscribe(
    public val objectType: WebSubscribeObjectType,
    public val objectId: Long,
    public val extra: WebSubscribeExtra?,
    public val fallbackAction: WebAction?,
    public val accessibilityLabel: String?,
    public override val type: String
) : WebAction() {

    public override fun equals(other: Any?): Boolean {
        if (this === other) { return true }
        if (other !is WebActionSubscribe) { return false }
        if (objectType != other.objectType) { return false }
        if (objectId != other.objectId) { return false }
        if (extra != other.extra) { return false }
        if (fallbackAction != other.fallbackAction) { return false }
        if (accessibilityLabel != other.accessibilityLabel) { return false }
        if (type != other.type) { return false }
        return true
    }

    public override fun hashCode(): Int {
        // objectType is a non-null enum, so its hashCode seeds the result. objectId is a Long
        // folded to an Int, and a null extra, fallbackAction or label each adds 0 after the
        // multiply by 31.
        var result = objectType.hashCode();result = 31 * result + objectId.hashCode();result = 31 * result + (extra?.hashCode() ?: 0);result = 31 * result + (fallbackAction?.hashCode() ?: 0);result = 31 * result + (accessibilityLabel?.hashCode() ?: 0);result = 31 * result + type.hashCode();return result
    }

    public override fun toString(): String = "WebActionSubscribe(objectType=$objectType, objectId=$objectId, extra=$extra, fallbackAction=$fallbackAction, accessibilityLabel=$accessibilityLabel, type=$type)"

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum name is written instead of its ordinal, so reading does not depend on the
        // constant order in WebSubscribeObjectType.
        dest.writeString(objectType.name)
        dest.writeLong(objectId)
        dest.writeParcelable(extra, flags)
        dest.writeParcelable(fallbackAction, flags)
        dest.writeString(accessibilityLabel)
        dest.writeString(type)
    }

    private class SubscribeCreator : Parcelable.Creator<WebActionSubscribe> {
        public override fun createFromParcel(parcel: Parcel): WebActionSubscribe {
            // This must be read first because objectType was written first. Everything after it is
            // read in the same order as writeToParcel.
            val objectTypeStr = parcel.readString()
            // Unknown or missing names fall back to GROUP
            val objectType = objectTypeStr?.let {
                try {
                    // uppercase with Locale.US keeps case mapping independent of the device
                    // locale. A lower-case name such as "group" becomes "GROUP" and still matches.
                    WebSubscribeObjectType.valueOf(it.uppercase(Locale.US))
                } catch (e: IllegalArgumentException) {
                    // valueOf throws IllegalArgumentException for a name with no matching
                    // constant. Turning that into null lets the read continue, so the remaining
                    // fields stay aligned.
                    null
                }
            } ?: WebSubscribeObjectType.GROUP
            // Only type is forced non-null with !!. extra and fallbackAction come back as null
            // when they were written as null.
            return WebActionSubscribe(
                objectType = objectType,
                objectId = parcel.readLong(),
                extra = parcel.readParcelable(WebSubscribeExtra::class.java.classLoader),
                fallbackAction = parcel.readParcelable(WebAction::class.java.classLoader),
                accessibilityLabel = parcel.readString(),
                type = parcel.readString()!!
            )
        }

        public override fun newArray(size: Int): Array<WebActionSubscribe?> = arrayOfNulls(size)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<WebActionSubscribe> = SubscribeCreator()
    }

}
