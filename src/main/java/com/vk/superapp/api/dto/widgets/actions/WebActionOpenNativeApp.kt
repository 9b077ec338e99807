/*
 * Immutable action value that launches a native app identified by packageName, optionally through
 * a deeplink. It also holds an optional fallback action and accessibility label. All five fields
 * take part in equals, hashCode and toString. writeToParcel and the private OpenNativeAppCreator
 * carry them through a Parcel in the order deeplink, packageName, fallbackAction,
 * accessibilityLabel, type, and CREATOR exposes that creator for Parcel reading.
 */
package com.vk.superapp.api.dto.widgets.actions

import android.os.Parcel
import android.os.Parcelable

/**
 * <p>Action that opens a native application.</p>
 *
 * <p>Parameters:</p>
 *
 * <ul>
 * <li><p>deeplink — Deeplink to start the native app. This parameter is optional.</p></li>
 * <li><p>package_name — Native app package name.</p></li>
 * <li><p>fallback_action — Replacement action. This parameter is optional.</p></li>
 * <li><p>accessibility_label — Accessibility label. This parameter is optional.</p></li>
 * <li><p>type — Action type.</p></li>
 * </ul>
 */
public class WebActionOpenNativeApp(
    public val deeplink: String?,
    public val packageName: String,
    public val fallbackAction: WebAction?,
    public val accessibilityLabel: String?,
    public override val type: String
) : WebAction() {

    /**
     * Fields are compared in declaration order, and the first mismatch returns false. Nullable
     * fields count as equal when both are null.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) { return true }
        if (other !is WebActionOpenNativeApp) { return false }
        if (deeplink != other.deeplink) { return false }
        if (packageName != other.packageName) { return false }
        if (fallbackAction != other.fallbackAction) { return false }
        if (accessibilityLabel != other.accessibilityLabel) { return false }
        if (type != other.type) { return false }
        return true
    }

    public override fun hashCode(): Int {
        // Each nullable field adds 0 when null. The running value is multiplied by 31 before each
        // next field, so field order affects the result, and Int overflow simply wraps.
        var result = deeplink?.hashCode() ?: 0;result = 31 * result + packageName.hashCode();result = 31 * result + (fallbackAction?.hashCode() ?: 0);result = 31 * result + (accessibilityLabel?.hashCode() ?: 0);result = 31 * result + type.hashCode();return result
    }

    public override fun toString(): String = "WebActionOpenNativeApp(deeplink=$deeplink, packageName=$packageName, fallbackAction=$fallbackAction, accessibilityLabel=$accessibilityLabel, type=$type)"

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable and non-null strings go through the same writeString call. Non-nullness of
        // packageName and type is only enforced on read.
        dest.writeString(deeplink)
        dest.writeString(packageName)
        dest.writeParcelable(fallbackAction, flags)
        dest.writeString(accessibilityLabel)
        dest.writeString(type)
    }

    private class OpenNativeAppCreator : Parcelable.Creator<WebActionOpenNativeApp> {
        public override fun createFromParcel(parcel: Parcel): WebActionOpenNativeApp {
            // The !! on packageName and type turns a null read into NullPointerException, which
            // keeps the constructor's non-null types. The reads must stay in the write order
            // above.
            return WebActionOpenNativeApp(
                deeplink = parcel.readString(),
                packageName = parcel.readString()!!,
                fallbackAction = parcel.readParcelable(WebAction::class.java.classLoader),
                accessibilityLabel = parcel.readString(),
                type = parcel.readString()!!
            )
        }

        public override fun newArray(size: Int): Array<WebActionOpenNativeApp?> = arrayOfNulls(size)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<WebActionOpenNativeApp> = OpenNativeAppCreator()
    }

}
