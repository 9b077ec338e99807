package badges

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class BadgeInfo : Parcelable {

    override fun equals(other: Any?): Boolean = other is BadgeInfo

    override fun hashCode(): Int = BadgeInfo::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<BadgeInfo> {
        override fun createFromParcel(source: Parcel): BadgeInfo = BadgeInfo()

        override fun newArray(size: Int): Array<BadgeInfo?> = arrayOfNulls(size)
    }
}
