package com.vk.api.generated.stickers.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code yet.
 */
class StickersStickerPopupLayerDto : Parcelable {

    override fun equals(other: Any?): Boolean = other is StickersStickerPopupLayerDto

    override fun hashCode(): Int = StickersStickerPopupLayerDto::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<StickersStickerPopupLayerDto> {
        override fun createFromParcel(source: Parcel): StickersStickerPopupLayerDto = StickersStickerPopupLayerDto()

        override fun newArray(size: Int): Array<StickersStickerPopupLayerDto?> = arrayOfNulls(size)
    }
}
