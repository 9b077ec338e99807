package identity

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code yet.
 */
class AppNameDto : Parcelable {

    override fun equals(other: Any?): Boolean = other is AppNameDto

    override fun hashCode(): Int = AppNameDto::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<AppNameDto> {
        override fun createFromParcel(source: Parcel): AppNameDto = AppNameDto()

        override fun newArray(size: Int): Array<AppNameDto?> = arrayOfNulls(size)
    }
}
