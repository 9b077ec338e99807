package app.market

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class MarketServiceDuration : Parcelable {

    override fun equals(other: Any?): Boolean = other is MarketServiceDuration

    override fun hashCode(): Int = MarketServiceDuration::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<MarketServiceDuration> {
        override fun createFromParcel(source: Parcel): MarketServiceDuration = MarketServiceDuration()

        override fun newArray(size: Int): Array<MarketServiceDuration?> = arrayOfNulls(size)
    }
}
