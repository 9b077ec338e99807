package com.vk.api.generated.market.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class MarketPriceDto : Parcelable {

    override fun equals(other: Any?): Boolean = other is MarketPriceDto

    override fun hashCode(): Int = MarketPriceDto::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<MarketPriceDto> {
        override fun createFromParcel(source: Parcel): MarketPriceDto = MarketPriceDto()

        override fun newArray(size: Int): Array<MarketPriceDto?> = arrayOfNulls(size)
    }
}
