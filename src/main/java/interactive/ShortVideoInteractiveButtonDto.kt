package interactive

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class ShortVideoInteractiveButtonDto : Parcelable {

    override fun equals(other: Any?): Boolean = other is ShortVideoInteractiveButtonDto

    override fun hashCode(): Int = ShortVideoInteractiveButtonDto::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<ShortVideoInteractiveButtonDto> {
        override fun createFromParcel(source: Parcel): ShortVideoInteractiveButtonDto = ShortVideoInteractiveButtonDto()

        override fun newArray(size: Int): Array<ShortVideoInteractiveButtonDto?> = arrayOfNulls(size)
    }
}
