package badges

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class DonutBadgeInfo : Parcelable {

    override fun equals(other: Any?): Boolean = other is DonutBadgeInfo

    override fun hashCode(): Int = DonutBadgeInfo::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<DonutBadgeInfo> {
        override fun createFromParcel(source: Parcel): DonutBadgeInfo = DonutBadgeInfo()

        override fun newArray(size: Int): Array<DonutBadgeInfo?> = arrayOfNulls(size)
    }
}
