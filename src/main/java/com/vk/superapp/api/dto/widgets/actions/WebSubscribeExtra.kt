package com.vk.superapp.api.dto.widgets.actions

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class WebSubscribeExtra : Parcelable {

    override fun equals(other: Any?): Boolean = other is WebSubscribeExtra

    override fun hashCode(): Int = WebSubscribeExtra::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<WebSubscribeExtra> {
        override fun createFromParcel(source: Parcel): WebSubscribeExtra = WebSubscribeExtra()

        override fun newArray(size: Int): Array<WebSubscribeExtra?> = arrayOfNulls(size)
    }
}
