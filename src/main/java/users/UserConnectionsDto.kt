package users

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class UserConnectionsDto : Parcelable {

    override fun equals(other: Any?): Boolean = other is UserConnectionsDto

    override fun hashCode(): Int = UserConnectionsDto::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<UserConnectionsDto> {
        override fun createFromParcel(source: Parcel): UserConnectionsDto = UserConnectionsDto()

        override fun newArray(size: Int): Array<UserConnectionsDto?> = arrayOfNulls(size)
    }
}
