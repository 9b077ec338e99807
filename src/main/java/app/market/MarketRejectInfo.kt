package app.market

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class MarketRejectInfo : Parcelable {

    override fun equals(other: Any?): Boolean = other is MarketRejectInfo

    override fun hashCode(): Int = MarketRejectInfo::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<MarketRejectInfo> {
        override fun createFromParcel(source: Parcel): MarketRejectInfo = MarketRejectInfo()

        override fun newArray(size: Int): Array<MarketRejectInfo?> = arrayOfNulls(size)
    }
}
