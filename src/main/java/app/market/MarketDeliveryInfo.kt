package app.market

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class MarketDeliveryInfo : Parcelable {

    override fun equals(other: Any?): Boolean = other is MarketDeliveryInfo

    override fun hashCode(): Int = MarketDeliveryInfo::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<MarketDeliveryInfo> {
        override fun createFromParcel(source: Parcel): MarketDeliveryInfo = MarketDeliveryInfo()

        override fun newArray(size: Int): Array<MarketDeliveryInfo?> = arrayOfNulls(size)
    }
}
