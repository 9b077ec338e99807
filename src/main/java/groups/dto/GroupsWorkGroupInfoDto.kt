/*
 * Holds a work group entry: a required title, an optional icon name and optional nested details.
 * The parcel layout is title, iconName, then a presence flag and, if set, the details in their own
 * layout, and the Creator reads them back in that order.
 */
package groups.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GroupsWorkGroupInfoDto(
    @SerializedName("title")
    val title: String,
    @SerializedName("icon_name")
    val iconName: String?,
    @SerializedName("details")
    val details: GroupsWorkGroupInfoDetailsDto?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(iconName)
        // When details is present, the flag 1 comes first and the nested fields follow right after
        // it. When it is null, only 0 is written.
        if (details == null) out.writeInt(0) else {
            out.writeInt(1)
            details.writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<GroupsWorkGroupInfoDto> {
        /**
         * title is read with !! because it is non-nullable. The details are read through their
         * CREATOR only when the flag read just before them is non-zero.
         */
        override fun createFromParcel(parcel: Parcel): GroupsWorkGroupInfoDto = GroupsWorkGroupInfoDto(
            parcel.readString()!!,
            parcel.readString(),
            if (parcel.readInt() == 0) null else GroupsWorkGroupInfoDetailsDto.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<GroupsWorkGroupInfoDto?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupsWorkGroupInfoDto> = Creator()
    }
}
