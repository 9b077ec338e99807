package com.vk.api.generated.dordaRix.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class DordaRixPrettyCardDto : Parcelable {

    override fun equals(other: Any?): Boolean = other is DordaRixPrettyCardDto

    override fun hashCode(): Int = DordaRixPrettyCardDto::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<DordaRixPrettyCardDto> {
        override fun createFromParcel(source: Parcel): DordaRixPrettyCardDto = DordaRixPrettyCardDto()

        override fun newArray(size: Int): Array<DordaRixPrettyCardDto?> = arrayOfNulls(size)
    }
}
