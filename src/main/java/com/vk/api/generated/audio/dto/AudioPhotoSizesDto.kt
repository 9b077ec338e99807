package com.vk.api.generated.audio.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class AudioPhotoSizesDto : Parcelable {

    override fun equals(other: Any?): Boolean = other is AudioPhotoSizesDto

    override fun hashCode(): Int = AudioPhotoSizesDto::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<AudioPhotoSizesDto> {
        override fun createFromParcel(source: Parcel): AudioPhotoSizesDto = AudioPhotoSizesDto()

        override fun newArray(size: Int): Array<AudioPhotoSizesDto?> = arrayOfNulls(size)
    }
}
