/*
 * Holds an optional list of menu items read from the JSON key items and carries it across Android
 * Parcels. writeToParcel writes a presence flag, then the item count, then each item, and the
 * CREATOR reads back that same sequence in the same order.
 */
package groups.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GroupsMenu(
        @SerializedName("items")
    val items: List<GroupsMenuItemDto>? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun toString(): String {
        val sb = StringBuilder("GroupsMenuDto(")
        sb.append("items=").append(items)
        sb.append(")")
        return sb.toString()
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        if (items == null) writeInt(0) else {
            writeInt(1)
            writeInt(items.size)
            items.forEach { it.writeToParcel(this, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupsMenu> = object : Parcelable.Creator<GroupsMenu> {
            override fun createFromParcel(parcel: Parcel): GroupsMenu = with(parcel) {
                GroupsMenu(
                        items = if(readInt()==0) null else ArrayList<GroupsMenuItemDto>().apply {
                            // The count read here decides how many items are rebuilt, each
                            // consuming its own slice of the parcel; an empty list round-trips as
                            // 1, 0 and stays distinct from null.
                            repeat (readInt()) { add(GroupsMenuItemDto.CREATOR.createFromParcel(parcel)) }
                        }
                )
            }

            override fun newArray(size: Int): Array<GroupsMenu?> = arrayOfNulls(size)   
        }
    }
}
