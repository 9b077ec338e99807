package com.vk.api.generated.groups.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.dto.common.id.UserId

/**
 * A community in the social API's replies, with the fields its callers read: the id, name, photo
 * and whether it is closed. A missing closed flag is parcelled as -1.
 */
data class GroupsGroupFullDto(
    @SerializedName("id")
    val id: UserId = UserId(0),
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("photo")
    val photo: String? = null,
    @SerializedName("is_closed")
    val isClosed: IsClosedDto? = null,
) : Parcelable {

    /** The community's privacy: open, closed or private. */
    enum class IsClosedDto(val value: Int) {
        @SerializedName("0")
        OPEN(0),
        @SerializedName("1")
        CLOSED(1),
        @SerializedName("2")
        PRIVATE(2);
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id.value)
        dest.writeString(name)
        dest.writeString(photo)
        dest.writeInt(isClosed?.value ?: -1)
    }

    companion object CREATOR : Parcelable.Creator<GroupsGroupFullDto> {
        override fun createFromParcel(source: Parcel): GroupsGroupFullDto = GroupsGroupFullDto(
            UserId(source.readLong()),
            source.readString(),
            source.readString(),
            source.readInt().let { closed -> IsClosedDto.entries.firstOrNull { it.value == closed } },
        )

        override fun newArray(size: Int): Array<GroupsGroupFullDto?> = arrayOfNulls(size)
    }
}
