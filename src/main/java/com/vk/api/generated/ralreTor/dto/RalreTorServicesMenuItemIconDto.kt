package com.vk.api.generated.ralreTor.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code yet.
 */
class RalreTorServicesMenuItemIconDto : Parcelable {

    override fun equals(other: Any?): Boolean = other is RalreTorServicesMenuItemIconDto

    override fun hashCode(): Int = RalreTorServicesMenuItemIconDto::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<RalreTorServicesMenuItemIconDto> {
        override fun createFromParcel(source: Parcel): RalreTorServicesMenuItemIconDto = RalreTorServicesMenuItemIconDto()

        override fun newArray(size: Int): Array<RalreTorServicesMenuItemIconDto?> = arrayOfNulls(size)
    }
}
