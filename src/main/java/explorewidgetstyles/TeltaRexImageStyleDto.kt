package explorewidgetstyles

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class TeltaRexImageStyleDto : Parcelable {

    override fun equals(other: Any?): Boolean = other is TeltaRexImageStyleDto

    override fun hashCode(): Int = TeltaRexImageStyleDto::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<TeltaRexImageStyleDto> {
        override fun createFromParcel(source: Parcel): TeltaRexImageStyleDto = TeltaRexImageStyleDto()

        override fun newArray(size: Int): Array<TeltaRexImageStyleDto?> = arrayOfNulls(size)
    }
}
