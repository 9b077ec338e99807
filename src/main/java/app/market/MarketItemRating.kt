package app.market

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class MarketItemRating : Parcelable {

    override fun equals(other: Any?): Boolean = other is MarketItemRating

    override fun hashCode(): Int = MarketItemRating::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<MarketItemRating> {
        override fun createFromParcel(source: Parcel): MarketItemRating = MarketItemRating()

        override fun newArray(size: Int): Array<MarketItemRating?> = arrayOfNulls(size)
    }
}
