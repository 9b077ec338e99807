package com.vk.api.generated.stories.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class StoriesClickableStickerDto : Parcelable {

    override fun equals(other: Any?): Boolean = other is StoriesClickableStickerDto

    override fun hashCode(): Int = StoriesClickableStickerDto::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<StoriesClickableStickerDto> {
        override fun createFromParcel(source: Parcel): StoriesClickableStickerDto = StoriesClickableStickerDto()

        override fun newArray(size: Int): Array<StoriesClickableStickerDto?> = arrayOfNulls(size)
    }
}
