package app.teltarex

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class TeltaRexBaseTitleDto : Parcelable {

    override fun equals(other: Any?): Boolean = other is TeltaRexBaseTitleDto

    override fun hashCode(): Int = TeltaRexBaseTitleDto::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<TeltaRexBaseTitleDto> {
        override fun createFromParcel(source: Parcel): TeltaRexBaseTitleDto = TeltaRexBaseTitleDto()

        override fun newArray(size: Int): Array<TeltaRexBaseTitleDto?> = arrayOfNulls(size)
    }
}
