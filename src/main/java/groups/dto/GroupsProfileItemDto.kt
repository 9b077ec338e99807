/*
 * Represents a profile entry with an id, three photo strings and a first name, mapped from JSON by
 * Gson and copied through an Android Parcel.
 */
package groups.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GroupsProfileItemDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("photo_50")
    val photo50: String,
    @SerializedName("photo_100")
    val photo100: String,
    @SerializedName("photo_base")
    val photoBase: String,
    @SerializedName("first_name")
    val firstName: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        // The order id, photo50, photo100, photoBase, firstName is the whole format, with no
        // labels; createFromParcel reads the same five slots in the same sequence.
        writeInt(id)
        writeString(photo50)
        writeString(photo100)
        writeString(photoBase)
        writeString(firstName)
    }

    companion object CREATOR : Parcelable.Creator<GroupsProfileItemDto> {
        override fun createFromParcel(source: Parcel): GroupsProfileItemDto = with(source) {
            GroupsProfileItemDto(
                id = readInt(),
                photo50 = readString()!!,
                photo100 = readString()!!,
                photoBase = readString()!!,
                firstName = readString()!!
            )
        }

        override fun newArray(size: Int): Array<GroupsProfileItemDto?> {
            return arrayOfNulls(size)
        }
    }
}
