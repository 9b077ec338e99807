package app.dto.polls

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class PollUsersDto : Parcelable {

    override fun equals(other: Any?): Boolean = other is PollUsersDto

    override fun hashCode(): Int = PollUsersDto::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<PollUsersDto> {
        override fun createFromParcel(source: Parcel): PollUsersDto = PollUsersDto()

        override fun newArray(size: Int): Array<PollUsersDto?> = arrayOfNulls(size)
    }
}
