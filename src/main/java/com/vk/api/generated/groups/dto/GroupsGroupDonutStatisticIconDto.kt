package com.vk.api.generated.groups.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class GroupsGroupDonutStatisticIconDto : Parcelable {

    override fun equals(other: Any?): Boolean = other is GroupsGroupDonutStatisticIconDto

    override fun hashCode(): Int = GroupsGroupDonutStatisticIconDto::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<GroupsGroupDonutStatisticIconDto> {
        override fun createFromParcel(source: Parcel): GroupsGroupDonutStatisticIconDto = GroupsGroupDonutStatisticIconDto()

        override fun newArray(size: Int): Array<GroupsGroupDonutStatisticIconDto?> = arrayOfNulls(size)
    }
}
