/*
 * Holds one group menu entry parsed by Gson from the listed JSON keys, and flattens it into an
 * Android Parcel and back. writeToParcel and CREATOR.createFromParcel must handle the fields in
 * the same order: title, type, url, then the optional id, cover list and counter. A field added or
 * moved has to change both sides together. The nested type and cover images read and write their
 * own parcel data.
 */
package groups.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.base.dto.BaseImageDto
import com.vk.api.generated.groups.dto.GroupsMenuItemTypeDto

data class GroupsMenuItemDto(
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: GroupsMenuItemTypeDto,
    @SerializedName("url")
    val url: String,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("cover")
    val cover: List<BaseImageDto>? = null,
    @SerializedName("counter")
    val counter: Int? = null
) : Parcelable {
    override fun describeContents() = 0

    // Nullable values are preceded by a presence flag: 0 for null, 1 otherwise
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(title)
        // The type writes its own bytes here, between title and url, and the reader calls
        // GroupsMenuItemTypeDto.CREATOR at the same point.
        type.writeToParcel(dest, flags)
        writeString(url)
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(id)
        }
        if (cover == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The count comes before the items so the reader knows how many to read; a non-null
            // empty list writes flag 1 and count 0 and reads back as an empty list, not null.
            writeInt(cover.size)
            for (item in cover) {
                item.writeToParcel(dest, flags)
            }
        }
        if (counter == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(counter)
        }
    }

    companion object CREATOR : Parcelable.Creator<GroupsMenuItemDto> {
        override fun createFromParcel(source: Parcel): GroupsMenuItemDto = with(source) {
            GroupsMenuItemDto(
                title = readString()!!,
                type = GroupsMenuItemTypeDto.CREATOR.createFromParcel(source),
                url = readString()!!,
                id = if (readInt() == 0) null else readInt(),
                cover = if (readInt() == 0) null else {
                    val size = readInt()
                    // The list is presized to the count read just above, which is how many images
                    // follow.
                    val list = ArrayList<BaseImageDto>(size)
                    for (index in 0 until size) {
                        list.add(BaseImageDto.CREATOR.createFromParcel(source))
                    }
                    list
                },
                counter = if (readInt() == 0) null else readInt()
            )
        }

        override fun newArray(size: Int): Array<GroupsMenuItemDto?> {
            return arrayOfNulls(size)
        }
    }
}
