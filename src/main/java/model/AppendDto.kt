package model

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class AppendDto : Parcelable {

    override fun equals(other: Any?): Boolean = other is AppendDto

    override fun hashCode(): Int = AppendDto::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<AppendDto> {
        override fun createFromParcel(source: Parcel): AppendDto = AppendDto()

        override fun newArray(size: Int): Array<AppendDto?> = arrayOfNulls(size)
    }
}
