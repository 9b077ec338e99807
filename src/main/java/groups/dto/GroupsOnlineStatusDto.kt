/*
 * Describes a group's online status with an optional minutes value and copies it through an
 * Android Parcel. The status object writes itself first, then minutes follows as a presence flag
 * and a value. The creator reads them back in the same order.
 */
package groups.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.groups.dto.GroupsOnlineStatusTypeDto

data class GroupsOnlineStatusDto(
    @SerializedName("status")
    val status: GroupsOnlineStatusTypeDto,
    @SerializedName("minutes")
    val minutes: Int? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        status.writeToParcel(dest, flags)
        // Null minutes write only the flag 0, one int; a value such as 15 writes 1 and then 15.
        if (minutes == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(minutes)
        }
    }

    companion object CREATOR : Parcelable.Creator<GroupsOnlineStatusDto> {
        override fun createFromParcel(source: Parcel): GroupsOnlineStatusDto = with(source) {
            GroupsOnlineStatusDto(
                status = GroupsOnlineStatusTypeDto.CREATOR.createFromParcel(source),
                minutes = if (readInt() == 0) null else readInt()
            )
        }

        override fun newArray(size: Int): Array<GroupsOnlineStatusDto?> {
            return arrayOfNulls(size)
        }
    }
}
