/*
 * Parcels whether the group item is liked, together with a nested friends summary. The friends
 * object writes its fields directly after the liked int, and createFromParcel passes the same
 * parcel to that object's CREATOR so it reads them in place.
 */
package groups.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GroupsGroupLikeItemDto(
    @SerializedName("is_liked")
    val isLiked: Boolean,
    @SerializedName("friends")
    val friends: GroupsGroupLikeItemFriendsDto
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(if (isLiked) 1 else 0)
            friends.writeToParcel(out, flags)
        }
    }
    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<GroupsGroupLikeItemDto> {
        override fun createFromParcel(parcel: Parcel): GroupsGroupLikeItemDto {
            // Arguments are evaluated left to right, so the liked int is read before the friends
            // fields.
            return GroupsGroupLikeItemDto(parcel.readInt() != 0, GroupsGroupLikeItemFriendsDto.CREATOR.createFromParcel(parcel))
        }
        override fun newArray(size: Int) = arrayOfNulls<GroupsGroupLikeItemDto?>(size)
    }
}
