/*
 * Immutable action value that opens an app by its numeric ID. It carries an optional target, url,
 * button context, fallback action and accessibility label, plus a required type. It also
 * implements IntValuedAction, exposing the private appId through getAppId and reporting
 * availability as true for every instance. All seven constructor fields feed equals, hashCode and
 * toString. writeToParcel and OpenVkAppCreator move them through a Parcel in one fixed order, with
 * context and fallbackAction as nested Parcelables.
 */
package com.vk.superapp.api.dto.widgets.actions

import android.os.Parcel
import android.os.Parcelable

/**
 * <p>Action that opens an application by its ID.</p>
 *
 * <p>Parameters:</p>
 *
 * <ul>
 * <li><p>target — Target to be launched. This parameter is optional.</p></li>
 * <li><p>app_id — Application ID.</p></li>
 * <li><p>url — URL to open. This parameter is optional.</p></li>
 * <li><p>context — Button context passed along with the action. This parameter is optional.</p></li>
 * <li><p>fallback_action — Replacement action. This parameter is optional.</p></li>
 * <li><p>accessibility_label — Accessibility label. This parameter is optional.</p></li>
 * <li><p>type — Action type.</p></li>
 * </ul>
 */
public class WebActionOpenVkApp(
    public val target: String?,
    private val appId: Long,
    public val url: String?,
    public val context: WebButtonContext?,
    public val fallbackAction: WebAction?,
    public val accessibilityLabel: String?,
    public override val type: String
) : WebAction(), IntValuedAction {

    /**
     * This value is the same for every instance and is not part of equals, hashCode or the parcel.
     */
    public override val availability: Boolean = true

    /**
     * appId is private, so this override is the only way callers can read it.
     */
    public override fun getAppId(): Long = appId

    public override fun equals(other: Any?): Boolean {
        if (this === other) { return true }
        if (other !is WebActionOpenVkApp) { return false }
        if (target != other.target) { return false }
        if (appId != other.appId) { return false }
        if (url != other.url) { return false }
        if (context != other.context) { return false }
        if (fallbackAction != other.fallbackAction) { return false }
        if (accessibilityLabel != other.accessibilityLabel) { return false }
        if (type != other.type) { return false }
        return true
    }

    public override fun hashCode(): Int {
        // appId is a Long, so its hashCode folds the 64-bit value into an Int before the 31-based
        // combination. Null fields add 0.
        var result = target?.hashCode() ?: 0;result = 31 * result + appId.hashCode();result = 31 * result + (url?.hashCode() ?: 0);result = 31 * result + (context?.hashCode() ?: 0);result = 31 * result + (fallbackAction?.hashCode() ?: 0);result = 31 * result + (accessibilityLabel?.hashCode() ?: 0);result = 31 * result + type.hashCode();return result
    }

    public override fun toString(): String = "WebActionOpenVkApp(target=$target, appId=$appId, url=$url, context=$context, fallbackAction=$fallbackAction, accessibilityLabel=$accessibilityLabel, type=$type)"

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(target)
        // The write order is target, appId, url, context, fallbackAction, accessibilityLabel,
        // type, and createFromParcel reads in the same order.
        dest.writeLong(appId)
        dest.writeString(url)
        // context is written as a nested Parcelable, so WebButtonContext.writeToParcel places its
        // objectId, originalUrl and viewUrl here.
        dest.writeParcelable(context, flags)
        dest.writeParcelable(fallbackAction, flags)
        dest.writeString(accessibilityLabel)
        dest.writeString(type)
    }

    private class OpenVkAppCreator : Parcelable.Creator<WebActionOpenVkApp> {
        public override fun createFromParcel(parcel: Parcel): WebActionOpenVkApp {
            // Each nested Parcelable is read with its own class loader. Only type is forced
            // non-null, so the other optional fields stay null when they were written as null.
            return WebActionOpenVkApp(
                target = parcel.readString(),
                appId = parcel.readLong(),
                url = parcel.readString(),
                context = parcel.readParcelable(WebButtonContext::class.java.classLoader),
                fallbackAction = parcel.readParcelable(WebAction::class.java.classLoader),
                accessibilityLabel = parcel.readString(),
                type = parcel.readString()!!
            )
        }

        public override fun newArray(size: Int): Array<WebActionOpenVkApp?> = arrayOfNulls(size)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<WebActionOpenVkApp> = OpenVkAppCreator()
    }

}
