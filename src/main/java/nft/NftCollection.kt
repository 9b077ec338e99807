package nft

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class NftCollection : Parcelable {

    override fun equals(other: Any?): Boolean = other is NftCollection

    override fun hashCode(): Int = NftCollection::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<NftCollection> {
        override fun createFromParcel(source: Parcel): NftCollection = NftCollection()

        override fun newArray(size: Int): Array<NftCollection?> = arrayOfNulls(size)
    }
}
