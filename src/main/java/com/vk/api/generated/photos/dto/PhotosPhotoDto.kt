package com.vk.api.generated.photos.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class PhotosPhotoDto : Parcelable {

    override fun equals(other: Any?): Boolean = other is PhotosPhotoDto

    override fun hashCode(): Int = PhotosPhotoDto::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<PhotosPhotoDto> {
        override fun createFromParcel(source: Parcel): PhotosPhotoDto = PhotosPhotoDto()

        override fun newArray(size: Int): Array<PhotosPhotoDto?> = arrayOfNulls(size)
    }
}
