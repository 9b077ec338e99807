/*
 * Parcels a group's member preview: the member count, an optional friend count and optional lists
 * of friend and member ids. Each nullable field is preceded by an int flag. Each list is then
 * written as its size followed by one parcelable per id, and createFromParcel undoes this in the
 * same field order.
 */
package groups.dto

import android.os.Parcel
import android.os.Parcelable

import com.vk.dto.common.id.UserId

import com.google.gson.annotations.SerializedName

data class GroupsGroupFullMembersPreviewDto(
    @SerializedName("members_count")
    val membersCount: Int,
    @SerializedName("friends_count")
    val friendsCount: Int? = null,
    @SerializedName("friends_ids")
    val friendsIds: List<UserId>? = null,
    @SerializedName("members_ids")
    val membersIds: List<UserId>? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(membersCount)
            if (friendsCount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The count is written only after a flag of 1, so a null count takes one int and a
                // present count takes two.
                writeInt(friendsCount)
            }
            if (friendsIds == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The size comes right after the flag, so two friend ids write 1, then 2, then the
                // two ids.
                writeInt(friendsIds.size)
                for (id in friendsIds) {
                    writeParcelable(id, flags)
                }
            }
            if (membersIds == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(membersIds.size)
                for (id in membersIds) {
                    writeParcelable(id, flags)
                }
            }
        }
    }
    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<GroupsGroupFullMembersPreviewDto> {
        override fun createFromParcel(parcel: Parcel): GroupsGroupFullMembersPreviewDto {
            val membersCount = parcel.readInt()
            // The flag chooses the branch, and the count itself is read only when the flag is
            // nonzero, which keeps the later reads aligned.
            val friendsCount = if (parcel.readInt() == 0) null else parcel.readInt()
            val friendsIds: ArrayList<UserId>?
            if (parcel.readInt() == 0) {
                friendsIds = null
            } else {
                val friendsSize = parcel.readInt()
                friendsIds = ArrayList(friendsSize)
                for (i in 0 until friendsSize) {
                    friendsIds.add(parcel.readParcelable<UserId>(GroupsGroupFullMembersPreviewDto::class.java.classLoader)!!)
                }
            }
            // The list starts as null and is filled only when the flag is nonzero; a list that is
            // present but empty comes back as an empty ArrayList, not null.
            var membersIds: ArrayList<UserId>? = null
            if (parcel.readInt() != 0) {
                val membersSize = parcel.readInt()
                membersIds = ArrayList(membersSize)
                for (i in 0 until membersSize) {
                    // Each id is asserted non-null because it was written from a list whose
                    // element type is non-null.
                    membersIds.add(parcel.readParcelable<UserId>(GroupsGroupFullMembersPreviewDto::class.java.classLoader)!!)
                }
            }
            return GroupsGroupFullMembersPreviewDto(membersCount, friendsCount, friendsIds, membersIds)
        }
        override fun newArray(size: Int) = arrayOfNulls<GroupsGroupFullMembersPreviewDto?>(size)
    }
}
