/*
 * Holds a content restriction notice with a title, an error subcode and a description, parsed by
 * Gson and flattened to a Parcel as a string, an int and a string.
 */
package groups.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GroupsStrikesContentRestrictionDto(
    @SerializedName("title")
    val title: String,
    @SerializedName("error_subcode")
    val errorSubcode: Int,
    @SerializedName("description")
    val description: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        // The int subcode sits between the two strings; createFromParcel follows this order, and
        // reordering only one side would misread the data.
        writeString(title)
        writeInt(errorSubcode)
        writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<GroupsStrikesContentRestrictionDto> {
        override fun createFromParcel(source: Parcel): GroupsStrikesContentRestrictionDto = with(source) {
            GroupsStrikesContentRestrictionDto(
                title = readString()!!,
                errorSubcode = readInt(),
                description = readString()!!
            )
        }

        override fun newArray(size: Int): Array<GroupsStrikesContentRestrictionDto?> {
            return arrayOfNulls(size)
        }
    }
}
