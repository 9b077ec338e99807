package explorewidgetstyles

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class TeltaRexIconStyleDto : Parcelable {

    override fun equals(other: Any?): Boolean = other is TeltaRexIconStyleDto

    override fun hashCode(): Int = TeltaRexIconStyleDto::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<TeltaRexIconStyleDto> {
        override fun createFromParcel(source: Parcel): TeltaRexIconStyleDto = TeltaRexIconStyleDto()

        override fun newArray(size: Int): Array<TeltaRexIconStyleDto?> = arrayOfNulls(size)
    }
}
