package com.vk.api.generated.base.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class BaseLinkButtonActionPerformActionsDto : Parcelable {

    override fun equals(other: Any?): Boolean = other is BaseLinkButtonActionPerformActionsDto

    override fun hashCode(): Int = BaseLinkButtonActionPerformActionsDto::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<BaseLinkButtonActionPerformActionsDto> {
        override fun createFromParcel(source: Parcel): BaseLinkButtonActionPerformActionsDto = BaseLinkButtonActionPerformActionsDto()

        override fun newArray(size: Int): Array<BaseLinkButtonActionPerformActionsDto?> = arrayOfNulls(size)
    }
}
