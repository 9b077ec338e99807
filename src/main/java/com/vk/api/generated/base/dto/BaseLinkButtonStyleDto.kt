package com.vk.api.generated.base.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class BaseLinkButtonStyleDto : Parcelable {

    override fun equals(other: Any?): Boolean = other is BaseLinkButtonStyleDto

    override fun hashCode(): Int = BaseLinkButtonStyleDto::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<BaseLinkButtonStyleDto> {
        override fun createFromParcel(source: Parcel): BaseLinkButtonStyleDto = BaseLinkButtonStyleDto()

        override fun newArray(size: Int): Array<BaseLinkButtonStyleDto?> = arrayOfNulls(size)
    }
}
