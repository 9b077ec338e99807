/*
 * Holds one id-and-title place entry used by the home and contact data classes, decoded by Gson
 * and written to a Parcel as an int followed by a nullable string.
 */
package account.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AccountHomeItemDto(
    @SerializedName("id")
    val id: Int,
    /**
     * Title
     */
    @SerializedName("title")
    val title: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountHomeItemDto> = object : Parcelable.Creator<AccountHomeItemDto> {
            // Reads id before title, matching the write order; a null title comes back as null.
            override fun createFromParcel(parcel: Parcel) =
                AccountHomeItemDto(parcel.readInt(), parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<AccountHomeItemDto>(size)
        }
    }
}
