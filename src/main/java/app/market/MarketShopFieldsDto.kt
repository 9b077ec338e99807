package app.market

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class MarketShopFieldsDto : Parcelable {

    override fun equals(other: Any?): Boolean = other is MarketShopFieldsDto

    override fun hashCode(): Int = MarketShopFieldsDto::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<MarketShopFieldsDto> {
        override fun createFromParcel(source: Parcel): MarketShopFieldsDto = MarketShopFieldsDto()

        override fun newArray(size: Int): Array<MarketShopFieldsDto?> = arrayOfNulls(size)
    }
}
