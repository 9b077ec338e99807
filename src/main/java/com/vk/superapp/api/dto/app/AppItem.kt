/*
 * Describes an app entry with a name, an optional url and description, and a timestamp, and makes
 * it Parcelable.
 */
package com.vk.superapp.api.dto.app

import android.os.Parcel
import android.os.Parcelable

class AppItem(
    val name: String,
    val url: String?,
    val timestamp: Long,
    val description: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes name, timestamp, url and description in that order, which differs from the
     * constructor order. createFromParcel must read the values in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeLong(timestamp)
        dest.writeString(url)
        dest.writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<AppItem> {
        override fun createFromParcel(source: Parcel): AppItem? {
            return AppItem(
                name = source.readString()!!,
                timestamp = source.readLong(),
                url = source.readString(),
                description = source.readString()
            )
        }

        override fun newArray(size: Int): Array<AppItem?> = arrayOfNulls(size)
    }
}
