/*
 * Parcels a group's name history: a has-more flag and an optional list of history actions. The
 * list is written as a presence flag, a size and then each action's own fields, and
 * createFromParcel reads them in that same order.
 */
package groups.dto

import android.os.Parcel
import android.os.Parcelable

import com.vk.api.generated.groups.dto.GroupsGroupNameHistoryActionDto

import com.google.gson.annotations.SerializedName

data class GroupsGroupNameHistoryDto(
    @SerializedName("has_more")
    val hasMore: Boolean,
    @SerializedName("history")
    val history: List<GroupsGroupNameHistoryActionDto>? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // true is written as 1 and false as 0; the reader treats any nonzero int as true.
            writeInt(if (hasMore) 1 else 0)
            if (history == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // For example, two actions write 1, then 2, then each action's fields back to
                // back.
                writeInt(history.size)
                for (action in history) {
                    action.writeToParcel(out, flags)
                }
            }
        }
    }
    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<GroupsGroupNameHistoryDto> {
        override fun createFromParcel(parcel: Parcel): GroupsGroupNameHistoryDto {
            val hasMore = parcel.readInt() != 0
            val history: ArrayList<GroupsGroupNameHistoryActionDto>?
            if (parcel.readInt() == 0) {
                history = null
            } else {
                val historySize = parcel.readInt()
                // The list is presized to the stored count, and a count of 0 gives an empty list
                // rather than null, because null was already marked by the 0 flag.
                history = ArrayList(historySize)
                for (i in 0 until historySize) {
                    history.add(GroupsGroupNameHistoryActionDto.CREATOR.createFromParcel(parcel))
                }
            }
            return GroupsGroupNameHistoryDto(hasMore, history)
        }
        override fun newArray(size: Int) = arrayOfNulls<GroupsGroupNameHistoryDto?>(size)
    }
}
