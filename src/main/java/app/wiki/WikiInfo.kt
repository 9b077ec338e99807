package app.wiki

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class WikiInfo : Parcelable {

    override fun equals(other: Any?): Boolean = other is WikiInfo

    override fun hashCode(): Int = WikiInfo::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<WikiInfo> {
        override fun createFromParcel(source: Parcel): WikiInfo = WikiInfo()

        override fun newArray(size: Int): Array<WikiInfo?> = arrayOfNulls(size)
    }
}
