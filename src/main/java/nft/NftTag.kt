package nft

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class NftTag : Parcelable {

    override fun equals(other: Any?): Boolean = other is NftTag

    override fun hashCode(): Int = NftTag::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<NftTag> {
        override fun createFromParcel(source: Parcel): NftTag = NftTag()

        override fun newArray(size: Int): Array<NftTag?> = arrayOfNulls(size)
    }
}
