package com.vk.api.generated.market.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class MarketCustomButtonFullDto : Parcelable {

    override fun equals(other: Any?): Boolean = other is MarketCustomButtonFullDto

    override fun hashCode(): Int = MarketCustomButtonFullDto::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<MarketCustomButtonFullDto> {
        override fun createFromParcel(source: Parcel): MarketCustomButtonFullDto = MarketCustomButtonFullDto()

        override fun newArray(size: Int): Array<MarketCustomButtonFullDto?> = arrayOfNulls(size)
    }
}
