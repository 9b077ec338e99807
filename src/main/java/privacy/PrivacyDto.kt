package privacy

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class PrivacyDto : Parcelable {

    override fun equals(other: Any?): Boolean = other is PrivacyDto

    override fun hashCode(): Int = PrivacyDto::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<PrivacyDto> {
        override fun createFromParcel(source: Parcel): PrivacyDto = PrivacyDto()

        override fun newArray(size: Int): Array<PrivacyDto?> = arrayOfNulls(size)
    }
}
