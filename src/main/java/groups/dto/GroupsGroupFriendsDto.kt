/*
 * Parcels a group's friends summary: a count, a list of friend user ids and an optional list of
 * preview profiles. The id list is written with writeParcelableList, and the profiles are written
 * as a presence flag, a size and then each profile's own fields. createFromParcel reads both lists
 * back in that order.
 */
package groups.dto

import android.os.Parcel
import android.os.Parcelable

import com.vk.dto.common.id.UserId

import com.google.gson.annotations.SerializedName

/**
 * @param count - Friends count
 * @param preview - Array of friend `user_id`s
 * @param previewProfiles - Array of objects with the following fields: `first_name`, `photo_50`, `photo_100`, `photo_200`, `photo_base`
 */
data class GroupsGroupFriendsDto(
    @SerializedName("count")
    val count: Int,
    @SerializedName("preview")
    val preview: List<UserId>,
    @SerializedName("preview_profiles")
    val previewProfiles: List<GroupsGroupFriendPreviewProfileDto>? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(count)
            // The reader expects a size followed by one parcelable per id, which is the layout
            // writeParcelableList produces for a non-null list.
            writeParcelableList(preview, flags)
            if (previewProfiles == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // A null list writes only the 0 flag, while an empty list writes 1 and then a size
                // of 0, so the two cases stay distinct after a round trip.
                writeInt(previewProfiles.size)
                for (profile in previewProfiles) {
                    profile.writeToParcel(out, flags)
                }
            }
        }
    }
    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<GroupsGroupFriendsDto> {
        override fun createFromParcel(parcel: Parcel): GroupsGroupFriendsDto {
            val count = parcel.readInt()
            val previewSize = parcel.readInt()
            val preview = ArrayList<UserId>(previewSize)
            for (i in 0 until previewSize) {
                // This DTO's class loader is passed so that readParcelable can load the UserId
                // class.
                preview.add(parcel.readParcelable<UserId>(GroupsGroupFriendsDto::class.java.classLoader)!!)
            }
            val previewProfiles: ArrayList<GroupsGroupFriendPreviewProfileDto>?
            if (parcel.readInt() == 0) {
                previewProfiles = null
            } else {
                val profilesSize = parcel.readInt()
                previewProfiles = ArrayList(profilesSize)
                for (i in 0 until profilesSize) {
                    previewProfiles.add(GroupsGroupFriendPreviewProfileDto.CREATOR.createFromParcel(parcel))
                }
            }
            return GroupsGroupFriendsDto(count, preview, previewProfiles)
        }
        override fun newArray(size: Int) = arrayOfNulls<GroupsGroupFriendsDto?>(size)
    }
}
