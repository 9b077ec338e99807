/*
 * Pairs a description with the list of profiles shown for it and carries both through a Parcel.
 */
package com.vk.superapp.api.dto.app

import android.os.Parcel
import android.os.Parcelable
import app.data.CommonUtils
import profile.ProfileItem

data class WebFriendsUseApp(
    val description: String, val profiles: List<ProfileItem>
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeTypedList(profiles)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<WebFriendsUseApp> {
            override fun createFromParcel(parcel: Parcel) = WebFriendsUseApp(
                CommonUtils.readNonNullString(parcel), parcel.createTypedArrayList(ProfileItem.CREATOR)!!
            )

            override fun newArray(size: Int) = arrayOfNulls<WebFriendsUseApp>(size)
        }

    }

}
