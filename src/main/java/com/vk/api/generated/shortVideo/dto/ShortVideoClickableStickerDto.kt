package com.vk.api.generated.shortVideo.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class ShortVideoClickableStickerDto : Parcelable {

    override fun equals(other: Any?): Boolean = other is ShortVideoClickableStickerDto

    override fun hashCode(): Int = ShortVideoClickableStickerDto::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<ShortVideoClickableStickerDto> {
        override fun createFromParcel(source: Parcel): ShortVideoClickableStickerDto = ShortVideoClickableStickerDto()

        override fun newArray(size: Int): Array<ShortVideoClickableStickerDto?> = arrayOfNulls(size)
    }
}
