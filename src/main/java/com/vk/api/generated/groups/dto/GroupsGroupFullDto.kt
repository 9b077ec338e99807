package com.vk.api.generated.groups.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code yet.
 */
class GroupsGroupFullDto : Parcelable {

    override fun equals(other: Any?): Boolean = other is GroupsGroupFullDto

    override fun hashCode(): Int = GroupsGroupFullDto::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<GroupsGroupFullDto> {
        override fun createFromParcel(source: Parcel): GroupsGroupFullDto = GroupsGroupFullDto()

        override fun newArray(size: Int): Array<GroupsGroupFullDto?> = arrayOfNulls(size)
    }
}
