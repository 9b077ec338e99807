package com.vk.api.generated.donut.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class DonutSubscriptionMethodInfoSubtitleDto : Parcelable {

    override fun equals(other: Any?): Boolean = other is DonutSubscriptionMethodInfoSubtitleDto

    override fun hashCode(): Int = DonutSubscriptionMethodInfoSubtitleDto::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<DonutSubscriptionMethodInfoSubtitleDto> {
        override fun createFromParcel(source: Parcel): DonutSubscriptionMethodInfoSubtitleDto = DonutSubscriptionMethodInfoSubtitleDto()

        override fun newArray(size: Int): Array<DonutSubscriptionMethodInfoSubtitleDto?> = arrayOfNulls(size)
    }
}
