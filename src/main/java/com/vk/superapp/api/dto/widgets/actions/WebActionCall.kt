/*
 * A parcelable call action carrying a peer id, an optional nested fallback action and a label.
 * writeToParcel and CREATOR must use the same field order.
 */
package com.vk.superapp.api.dto.widgets.actions

import android.os.Parcel
import android.os.Parcelable

data class WebActionCall(
    val peerId: Int,
    val fallbackAction: WebAction?,
    val accessibilityLabel: String?,
    override val type: String
) : WebAction() {
    /**
     * Fields are written as peerId, fallbackAction, accessibilityLabel, type, and createFromParcel
     * reads them back in that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(peerId)
        // A null or nested action is written here and restored using WebAction's class loader.
        parcel.writeParcelable(fallbackAction, flags)
        parcel.writeString(accessibilityLabel)
        parcel.writeString(type)
    }

    companion object CREATOR : Parcelable.Creator<WebActionCall> {
        override fun createFromParcel(parcel: Parcel): WebActionCall {
            // type is non-null, so a null string read here throws.
            return WebActionCall(
                parcel.readInt(),
                parcel.readParcelable(WebAction::class.java.classLoader),
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<WebActionCall?> {
            return arrayOfNulls(size)
        }
    }
}
