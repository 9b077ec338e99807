/*
 * Carries the phone and sat strings into the auth screen as a Parcelable, writing and reading both
 * fields in the same order.
 */
package com.vk.auth.whitelabelsatauth

import android.os.Parcel
import android.os.Parcelable

internal data class WhiteLabelAuthData(
    val phone: String,
    val sat: String
) : Parcelable {
    /**
     * No file descriptors are parcelled, so the flag mask is zero.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(phone)
        dest.writeString(sat)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WhiteLabelAuthData> =
            object : Parcelable.Creator<WhiteLabelAuthData> {
                // Reads the fields in write order, phone then sat. The !! throws if either string
                // was written as null.
                override fun createFromParcel(parcel: Parcel): WhiteLabelAuthData =
                    WhiteLabelAuthData(parcel.readString()!!, parcel.readString()!!)

                override fun newArray(size: Int): Array<WhiteLabelAuthData?> =
                    arrayOfNulls(size)
            }
    }
}
