package app.cover

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class SectionDto : Parcelable {

    override fun equals(other: Any?): Boolean = other is SectionDto

    override fun hashCode(): Int = SectionDto::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<SectionDto> {
        override fun createFromParcel(source: Parcel): SectionDto = SectionDto()

        override fun newArray(size: Int): Array<SectionDto?> = arrayOfNulls(size)
    }
}
