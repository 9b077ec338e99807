package restriction

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class CoverVideoRestrictionDto : Parcelable {

    override fun equals(other: Any?): Boolean = other is CoverVideoRestrictionDto

    override fun hashCode(): Int = CoverVideoRestrictionDto::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<CoverVideoRestrictionDto> {
        override fun createFromParcel(source: Parcel): CoverVideoRestrictionDto = CoverVideoRestrictionDto()

        override fun newArray(size: Int): Array<CoverVideoRestrictionDto?> = arrayOfNulls(size)
    }
}
