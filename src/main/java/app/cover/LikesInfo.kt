package app.cover

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class LikesInfo : Parcelable {

    override fun equals(other: Any?): Boolean = other is LikesInfo

    override fun hashCode(): Int = LikesInfo::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<LikesInfo> {
        override fun createFromParcel(source: Parcel): LikesInfo = LikesInfo()

        override fun newArray(size: Int): Array<LikesInfo?> = arrayOfNulls(size)
    }
}
