package com.vk.api.generated.teltaRex.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class TeltaRexUserStackDto : Parcelable {

    override fun equals(other: Any?): Boolean = other is TeltaRexUserStackDto

    override fun hashCode(): Int = TeltaRexUserStackDto::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<TeltaRexUserStackDto> {
        override fun createFromParcel(source: Parcel): TeltaRexUserStackDto = TeltaRexUserStackDto()

        override fun newArray(size: Int): Array<TeltaRexUserStackDto?> = arrayOfNulls(size)
    }
}
