package com.vk.api.generated.wall.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class WallWallpostAttachmentsMetaDto : Parcelable {

    override fun equals(other: Any?): Boolean = other is WallWallpostAttachmentsMetaDto

    override fun hashCode(): Int = WallWallpostAttachmentsMetaDto::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<WallWallpostAttachmentsMetaDto> {
        override fun createFromParcel(source: Parcel): WallWallpostAttachmentsMetaDto = WallWallpostAttachmentsMetaDto()

        override fun newArray(size: Int): Array<WallWallpostAttachmentsMetaDto?> = arrayOfNulls(size)
    }
}
