package comments

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class ThreadInfo : Parcelable {

    override fun equals(other: Any?): Boolean = other is ThreadInfo

    override fun hashCode(): Int = ThreadInfo::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<ThreadInfo> {
        override fun createFromParcel(source: Parcel): ThreadInfo = ThreadInfo()

        override fun newArray(size: Int): Array<ThreadInfo?> = arrayOfNulls(size)
    }
}
