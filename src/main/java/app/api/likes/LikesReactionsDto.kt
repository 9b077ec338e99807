package app.api.likes

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class LikesReactionsDto : Parcelable {

    override fun equals(other: Any?): Boolean = other is LikesReactionsDto

    override fun hashCode(): Int = LikesReactionsDto::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<LikesReactionsDto> {
        override fun createFromParcel(source: Parcel): LikesReactionsDto = LikesReactionsDto()

        override fun newArray(size: Int): Array<LikesReactionsDto?> = arrayOfNulls(size)
    }
}
