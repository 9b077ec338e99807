package com.vk.api.generated.users.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code yet.
 */
class UsersUserFullDto : Parcelable {

    override fun equals(other: Any?): Boolean = other is UsersUserFullDto

    override fun hashCode(): Int = UsersUserFullDto::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<UsersUserFullDto> {
        override fun createFromParcel(source: Parcel): UsersUserFullDto = UsersUserFullDto()

        override fun newArray(size: Int): Array<UsersUserFullDto?> = arrayOfNulls(size)
    }
}
