/*
 * Carries a group's count, name, description and timestamp as a Parcelable. writeToParcel writes
 * timestamp, name, description and count, and WebGroupInfoCreator reads them back in that same
 * order. The constructor takes count first, so the creator reorders the values when it builds the
 * object.
 */
package web.group

import android.os.Parcel
import android.os.Parcelable

class WebGroupInfo(
    val count: Int,
    val name: String,
    val description: String,
    val timestamp: Long
) : Parcelable
{
    /** The group's id, which the API mappers keep in [timestamp]. */
    val id: Long get() = timestamp

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(timestamp)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeInt(count)
    }

    companion object {
        @JvmField
        val CREATOR = WebGroupInfoCreator()
    }
}

class WebGroupInfoCreator : Parcelable.Creator<WebGroupInfo> {
    /**
     * The reads must follow writeToParcel's order; the !! on both strings relies on both having
     * been written non-null.
     */
    override fun createFromParcel(parcel: Parcel): WebGroupInfo {
        val timestamp = parcel.readLong()
        val name = parcel.readString()!!
        val description = parcel.readString()!!
        val count = parcel.readInt()
        return WebGroupInfo(count, name, description, timestamp)
    }

    override fun newArray(size: Int): Array<WebGroupInfo?> {
        return arrayOfNulls(size)
    }
}
