package users

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class RelationUserDto : Parcelable {

    override fun equals(other: Any?): Boolean = other is RelationUserDto

    override fun hashCode(): Int = RelationUserDto::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<RelationUserDto> {
        override fun createFromParcel(source: Parcel): RelationUserDto = RelationUserDto()

        override fun newArray(size: Int): Array<RelationUserDto?> = arrayOfNulls(size)
    }
}
