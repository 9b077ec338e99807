/*
 * Parcels a like count and a list of user ids. writeToParcel uses writeParcelableList for the ids,
 * and createFromParcel reads the size and then each id itself.
 */
package groups.dto

import android.os.Parcel
import android.os.Parcelable

import com.vk.dto.common.id.UserId

import com.google.gson.annotations.SerializedName

data class GroupsGroupLikeItemFriendsDto(
    @SerializedName("count")
    val count: Int,
    @SerializedName("preview")
    val preview: List<UserId>
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(count)
            // The reader depends on this call writing a size followed by one parcelable per id.
            writeParcelableList(preview, flags)
        }
    }
    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<GroupsGroupLikeItemFriendsDto> {
        override fun createFromParcel(parcel: Parcel): GroupsGroupLikeItemFriendsDto {
            // count and the preview list are stored separately, so count can differ from
            // preview.size, for example a count of 10 with three preview ids.
            val count = parcel.readInt()
            val previewSize = parcel.readInt()
            val preview = ArrayList<UserId>(previewSize)
            for (i in 0 until previewSize) {
                preview.add(parcel.readParcelable<UserId>(GroupsGroupLikeItemFriendsDto::class.java.classLoader)!!)
            }
            return GroupsGroupLikeItemFriendsDto(count, preview)
        }
        override fun newArray(size: Int) = arrayOfNulls<GroupsGroupLikeItemFriendsDto?>(size)
    }
}
