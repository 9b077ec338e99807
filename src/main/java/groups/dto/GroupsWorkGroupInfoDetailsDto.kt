/*
 * Holds the details of a work group entry as four strings, where title and buttonTitle are
 * required and the icon name and description are optional. They are parcelled as four strings in
 * declaration order and read back in that order.
 */
package groups.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GroupsWorkGroupInfoDetailsDto(
    @SerializedName("title")
    val title: String,
    @SerializedName("button_title")
    val buttonTitle: String,
    @SerializedName("icon_name")
    val iconName: String?,
    @SerializedName("description")
    val description: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Each string goes through writeString, which stores null on its own, so no presence flags are
     * needed here.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(buttonTitle)
        out.writeString(iconName)
        out.writeString(description)
    }

    class Creator : Parcelable.Creator<GroupsWorkGroupInfoDetailsDto> {
        /**
         * The !! on the first two reads throws if a null arrives, which happens only if the parcel
         * was not written by writeToParcel from a non-null title and buttonTitle.
         */
        override fun createFromParcel(parcel: Parcel): GroupsWorkGroupInfoDetailsDto =
            GroupsWorkGroupInfoDetailsDto(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<GroupsWorkGroupInfoDetailsDto?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupsWorkGroupInfoDetailsDto> = Creator()
    }
}
