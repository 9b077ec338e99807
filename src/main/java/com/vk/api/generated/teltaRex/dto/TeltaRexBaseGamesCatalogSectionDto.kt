package com.vk.api.generated.teltaRex.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class TeltaRexBaseGamesCatalogSectionDto : Parcelable {

    override fun equals(other: Any?): Boolean = other is TeltaRexBaseGamesCatalogSectionDto

    override fun hashCode(): Int = TeltaRexBaseGamesCatalogSectionDto::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<TeltaRexBaseGamesCatalogSectionDto> {
        override fun createFromParcel(source: Parcel): TeltaRexBaseGamesCatalogSectionDto = TeltaRexBaseGamesCatalogSectionDto()

        override fun newArray(size: Int): Array<TeltaRexBaseGamesCatalogSectionDto?> = arrayOfNulls(size)
    }
}
