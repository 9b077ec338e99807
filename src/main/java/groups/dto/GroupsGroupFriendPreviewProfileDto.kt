/*
 * Parcels a friend preview profile: a required first name and four optional photo strings. Each
 * field takes one string entry in the parcel, and the fields are written and read in declaration
 * order.
 */
package groups.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GroupsGroupFriendPreviewProfileDto(
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("photo_50")
    val photo50: String? = null,
    @SerializedName("photo_100")
    val photo100: String? = null,
    @SerializedName("photo_200")
    val photo200: String? = null,
    @SerializedName("photo_base")
    val photoBase: String? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(firstName)
            // Parcel strings can be null, so the optional photos need no separate presence flag,
            // unlike the nullable non-string fields elsewhere in this package.
            writeString(photo50)
            writeString(photo100)
            writeString(photo200)
            writeString(photoBase)
        }
    }
    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<GroupsGroupFriendPreviewProfileDto> {
        override fun createFromParcel(parcel: Parcel): GroupsGroupFriendPreviewProfileDto {
            // Only firstName is asserted non-null; any photo that was written as null comes back
            // as null.
            return GroupsGroupFriendPreviewProfileDto(parcel.readString()!!, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }
        override fun newArray(size: Int) = arrayOfNulls<GroupsGroupFriendPreviewProfileDto?>(size)
    }
}
