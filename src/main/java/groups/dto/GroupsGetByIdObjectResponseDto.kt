/*
 * Holds the result of a lookup of groups by id: a list of full group records and a list of profile
 * items, either of which may be absent. Both lists are parcelled the same way: a presence flag,
 * then a size, then each element written by its own type. The reader rebuilds them in that same
 * order. Within this class, only groups lacks the private modifier, so it is the one list callers
 * can read directly.
 */
package groups.dto

import android.os.Parcel
import android.os.Parcelable
import com.vk.api.generated.groups.dto.GroupsGroupFullDto

public data class GroupsGetByIdObjectResponseDto(
    @com.google.gson.annotations.SerializedName("groups")
    val groups: List<GroupsGroupFullDto>? = null,
    @com.google.gson.annotations.SerializedName("profiles")
    private val profiles: List<GroupsProfileItemDto>? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupsGetByIdObjectResponseDto) return false

        if (groups != other.groups) return false
        if (profiles != other.profiles) return false

        return true
    }

    override fun hashCode(): Int {
        var result = groups?.hashCode() ?: 0
        result = 31 * result + (profiles?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder("GroupsGetByIdObjectResponseDto(")
        sb.append("groups=")
        sb.append("$groups")
        sb.append(", ")
        sb.append("profiles=")
        sb.append("$profiles")
        sb.append(")")
        return sb.toString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if(groups == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            // For two groups the stream holds 1, 2 and then each group's data in list order. An
            // empty list writes 1, 0 and reads back as an empty list rather than null.
            dest.writeInt(groups.size)
            groups.forEach { it.writeToParcel(dest, flags) }
        }
        // The profiles block starts right where the last group ended, so each group's
        // writeToParcel must write exactly what GroupsGroupFullDto.CREATOR reads.
        if(profiles == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            dest.writeInt(profiles.size)
            profiles.forEach { it.writeToParcel(dest, flags) }
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<GroupsGetByIdObjectResponseDto> = object :
            Parcelable.Creator<GroupsGetByIdObjectResponseDto> {
            override fun createFromParcel(source: Parcel): GroupsGetByIdObjectResponseDto = with(source) {
                val groups = if(readInt() == 0) null else {
                    val groupsSize = readInt()
                    // The list is sized from the stored count, then filled by calling the element
                    // creator that many times on the same parcel.
                    val list = ArrayList<GroupsGroupFullDto>(groupsSize)
                    repeat(groupsSize) { list.add(GroupsGroupFullDto.CREATOR.createFromParcel(this)) }
                    list
                }
                // This flag is reached only after every group has been consumed, which is why the
                // loop above must read each element in full.
                val profiles = if(readInt() == 0) null else {
                    val profilesSize = readInt()
                    val list = ArrayList<GroupsProfileItemDto>(profilesSize)
                    repeat(profilesSize) { list.add(GroupsProfileItemDto.CREATOR.createFromParcel(this)) }
                    list
                }
                GroupsGetByIdObjectResponseDto(
                  groups = groups,
                  profiles = profiles
                )
            }

            override fun newArray(size: Int): Array<GroupsGetByIdObjectResponseDto?> = arrayOfNulls(size)
        }
    }
}
