package com.vk.api.generated.audio.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class AudioPlaylistViewDto : Parcelable {

    override fun equals(other: Any?): Boolean = other is AudioPlaylistViewDto

    override fun hashCode(): Int = AudioPlaylistViewDto::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<AudioPlaylistViewDto> {
        override fun createFromParcel(source: Parcel): AudioPlaylistViewDto = AudioPlaylistViewDto()

        override fun newArray(size: Int): Array<AudioPlaylistViewDto?> = arrayOfNulls(size)
    }
}
