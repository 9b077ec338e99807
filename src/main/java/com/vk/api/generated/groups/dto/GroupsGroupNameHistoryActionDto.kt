package com.vk.api.generated.groups.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class GroupsGroupNameHistoryActionDto : Parcelable {

    override fun equals(other: Any?): Boolean = other is GroupsGroupNameHistoryActionDto

    override fun hashCode(): Int = GroupsGroupNameHistoryActionDto::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<GroupsGroupNameHistoryActionDto> {
        override fun createFromParcel(source: Parcel): GroupsGroupNameHistoryActionDto = GroupsGroupNameHistoryActionDto()

        override fun newArray(size: Int): Array<GroupsGroupNameHistoryActionDto?> = arrayOfNulls(size)
    }
}
