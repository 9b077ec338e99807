package com.vk.api.generated.masks.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class MasksCategoryDto : Parcelable {

    override fun equals(other: Any?): Boolean = other is MasksCategoryDto

    override fun hashCode(): Int = MasksCategoryDto::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<MasksCategoryDto> {
        override fun createFromParcel(source: Parcel): MasksCategoryDto = MasksCategoryDto()

        override fun newArray(size: Int): Array<MasksCategoryDto?> = arrayOfNulls(size)
    }
}
