package com.vk.api.generated.newsfeed.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class NewsfeedNewsfeedItemHeaderImageDto : Parcelable {

    override fun equals(other: Any?): Boolean = other is NewsfeedNewsfeedItemHeaderImageDto

    override fun hashCode(): Int = NewsfeedNewsfeedItemHeaderImageDto::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<NewsfeedNewsfeedItemHeaderImageDto> {
        override fun createFromParcel(source: Parcel): NewsfeedNewsfeedItemHeaderImageDto = NewsfeedNewsfeedItemHeaderImageDto()

        override fun newArray(size: Int): Array<NewsfeedNewsfeedItemHeaderImageDto?> = arrayOfNulls(size)
    }
}
