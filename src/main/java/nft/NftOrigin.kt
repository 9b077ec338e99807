package nft

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class NftOrigin : Parcelable {

    override fun equals(other: Any?): Boolean = other is NftOrigin

    override fun hashCode(): Int = NftOrigin::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<NftOrigin> {
        override fun createFromParcel(source: Parcel): NftOrigin = NftOrigin()

        override fun newArray(size: Int): Array<NftOrigin?> = arrayOfNulls(size)
    }
}
