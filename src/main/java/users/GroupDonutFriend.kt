package users

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class GroupDonutFriend : Parcelable {

    override fun equals(other: Any?): Boolean = other is GroupDonutFriend

    override fun hashCode(): Int = GroupDonutFriend::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<GroupDonutFriend> {
        override fun createFromParcel(source: Parcel): GroupDonutFriend = GroupDonutFriend()

        override fun newArray(size: Int): Array<GroupDonutFriend?> = arrayOfNulls(size)
    }
}
