package com.vk.api.generated.groups.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class GroupsMarketAvitoBadgeDto : Parcelable {

    override fun equals(other: Any?): Boolean = other is GroupsMarketAvitoBadgeDto

    override fun hashCode(): Int = GroupsMarketAvitoBadgeDto::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<GroupsMarketAvitoBadgeDto> {
        override fun createFromParcel(source: Parcel): GroupsMarketAvitoBadgeDto = GroupsMarketAvitoBadgeDto()

        override fun newArray(size: Int): Array<GroupsMarketAvitoBadgeDto?> = arrayOfNulls(size)
    }
}
