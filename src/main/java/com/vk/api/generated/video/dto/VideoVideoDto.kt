package com.vk.api.generated.video.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class VideoVideoDto : Parcelable {

    override fun equals(other: Any?): Boolean = other is VideoVideoDto

    override fun hashCode(): Int = VideoVideoDto::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<VideoVideoDto> {
        override fun createFromParcel(source: Parcel): VideoVideoDto = VideoVideoDto()

        override fun newArray(size: Int): Array<VideoVideoDto?> = arrayOfNulls(size)
    }
}
