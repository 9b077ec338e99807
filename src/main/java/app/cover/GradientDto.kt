package app.cover

import android.os.Parcel
import android.os.Parcelable

/**
 * A gradient of a cover, part of the social API's replies: its callers pass it on and parcel
 * it as a whole; none of its fields is read in this code.
 */
class GradientDto : Parcelable {

    override fun equals(other: Any?): Boolean = other is GradientDto

    override fun hashCode(): Int = GradientDto::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<GradientDto> {
        override fun createFromParcel(source: Parcel): GradientDto = GradientDto()

        override fun newArray(size: Int): Array<GradientDto?> = arrayOfNulls(size)
    }
}
