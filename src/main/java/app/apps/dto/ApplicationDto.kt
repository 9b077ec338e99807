package app.apps.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class ApplicationDto : Parcelable {

    override fun equals(other: Any?): Boolean = other is ApplicationDto

    override fun hashCode(): Int = ApplicationDto::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<ApplicationDto> {
        override fun createFromParcel(source: Parcel): ApplicationDto = ApplicationDto()

        override fun newArray(size: Int): Array<ApplicationDto?> = arrayOfNulls(size)
    }
}
