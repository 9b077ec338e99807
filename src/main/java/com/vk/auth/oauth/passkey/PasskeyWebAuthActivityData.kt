/*
 * Carries login, sid and uuid as a Parcelable so they can be passed to an activity, writing and
 * reading the three strings in one fixed order.
 */
package com.vk.auth.oauth.passkey

import android.os.Parcel
import android.os.Parcelable

internal data class PasskeyWebAuthActivityData(
    val login: String,
    val sid: String,
    val uuid: String,
) : Parcelable {

    /**
     * The write order must match the read order in createFromParcel, or values land in the wrong
     * fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(login)
        parcel.writeString(sid)
        parcel.writeString(uuid)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PasskeyWebAuthActivityData> = object : Parcelable.Creator<PasskeyWebAuthActivityData> {
            // Each non-null assertion throws if the parcel yields a null string, for example when
            // it was written differently.
            override fun createFromParcel(parcel: Parcel): PasskeyWebAuthActivityData = PasskeyWebAuthActivityData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )

            override fun newArray(size: Int): Array<PasskeyWebAuthActivityData?> = arrayOfNulls(size)
        }
    }
}
