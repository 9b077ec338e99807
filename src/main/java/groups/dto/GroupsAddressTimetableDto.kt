package groups.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class GroupsAddressTimetableDto : Parcelable {

    override fun equals(other: Any?): Boolean = other is GroupsAddressTimetableDto

    override fun hashCode(): Int = GroupsAddressTimetableDto::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<GroupsAddressTimetableDto> {
        override fun createFromParcel(source: Parcel): GroupsAddressTimetableDto = GroupsAddressTimetableDto()

        override fun newArray(size: Int): Array<GroupsAddressTimetableDto?> = arrayOfNulls(size)
    }
}
