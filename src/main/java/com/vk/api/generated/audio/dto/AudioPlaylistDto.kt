package com.vk.api.generated.audio.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class AudioPlaylistDto : Parcelable {

    override fun equals(other: Any?): Boolean = other is AudioPlaylistDto

    override fun hashCode(): Int = AudioPlaylistDto::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<AudioPlaylistDto> {
        override fun createFromParcel(source: Parcel): AudioPlaylistDto = AudioPlaylistDto()

        override fun newArray(size: Int): Array<AudioPlaylistDto?> = arrayOfNulls(size)
    }
}
