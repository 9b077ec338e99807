package com.vk.api.generated.superApp.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class SuperAppAnimationDto : Parcelable {

    override fun equals(other: Any?): Boolean = other is SuperAppAnimationDto

    override fun hashCode(): Int = SuperAppAnimationDto::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<SuperAppAnimationDto> {
        override fun createFromParcel(source: Parcel): SuperAppAnimationDto = SuperAppAnimationDto()

        override fun newArray(size: Int): Array<SuperAppAnimationDto?> = arrayOfNulls(size)
    }
}
