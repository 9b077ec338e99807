package users

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class UserPersonalDto : Parcelable {

    override fun equals(other: Any?): Boolean = other is UserPersonalDto

    override fun hashCode(): Int = UserPersonalDto::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<UserPersonalDto> {
        override fun createFromParcel(source: Parcel): UserPersonalDto = UserPersonalDto()

        override fun newArray(size: Int): Array<UserPersonalDto?> = arrayOfNulls(size)
    }
}
