package nft

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class AdConfig : Parcelable {

    override fun equals(other: Any?): Boolean = other is AdConfig

    override fun hashCode(): Int = AdConfig::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<AdConfig> {
        override fun createFromParcel(source: Parcel): AdConfig = AdConfig()

        override fun newArray(size: Int): Array<AdConfig?> = arrayOfNulls(size)
    }
}
