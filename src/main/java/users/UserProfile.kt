package users

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class UserProfile : Parcelable {

    override fun equals(other: Any?): Boolean = other is UserProfile

    override fun hashCode(): Int = UserProfile::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<UserProfile> {
        override fun createFromParcel(source: Parcel): UserProfile = UserProfile()

        override fun newArray(size: Int): Array<UserProfile?> = arrayOfNulls(size)
    }
}
