package com.vk.api.generated.newsfeed.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class NewsfeedNewsfeedItemHeaderActionDto : Parcelable {

    override fun equals(other: Any?): Boolean = other is NewsfeedNewsfeedItemHeaderActionDto

    override fun hashCode(): Int = NewsfeedNewsfeedItemHeaderActionDto::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<NewsfeedNewsfeedItemHeaderActionDto> {
        override fun createFromParcel(source: Parcel): NewsfeedNewsfeedItemHeaderActionDto = NewsfeedNewsfeedItemHeaderActionDto()

        override fun newArray(size: Int): Array<NewsfeedNewsfeedItemHeaderActionDto?> = arrayOfNulls(size)
    }
}
