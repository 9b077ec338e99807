package com.vk.api.generated.wall.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class WallWallpostContentLayoutItemDto : Parcelable {

    override fun equals(other: Any?): Boolean = other is WallWallpostContentLayoutItemDto

    override fun hashCode(): Int = WallWallpostContentLayoutItemDto::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<WallWallpostContentLayoutItemDto> {
        override fun createFromParcel(source: Parcel): WallWallpostContentLayoutItemDto = WallWallpostContentLayoutItemDto()

        override fun newArray(size: Int): Array<WallWallpostContentLayoutItemDto?> = arrayOfNulls(size)
    }
}
