package com.vk.api.generated.apps.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * One permission a client app asks for, as a part of the social API's replies that its callers
 * pass on and parcel as a whole; none of its fields is read in this code.
 */
class AppsScopeDto : Parcelable {

    override fun equals(other: Any?): Boolean = other is AppsScopeDto

    override fun hashCode(): Int = AppsScopeDto::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<AppsScopeDto> {
        override fun createFromParcel(source: Parcel): AppsScopeDto = AppsScopeDto()

        override fun newArray(size: Int): Array<AppsScopeDto?> = arrayOfNulls(size)
    }
}
