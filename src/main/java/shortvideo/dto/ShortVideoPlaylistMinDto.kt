/*
 * Holds a minimal playlist reference of id, owner and title, all required, filled by Gson and
 * copied through an Android Parcel as an Int, a nested Parcelable, then a string.
 */
package shortvideo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.dto.common.id.UserId

data class ShortVideoPlaylistMinDto(
    @SerializedName("id")
    private val id: Int,
    @SerializedName("owner_id")
    private val ownerId: UserId,
    @SerializedName("title")
    private val title: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(id)
        writeParcelable(ownerId, flags)
        writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<ShortVideoPlaylistMinDto> {
        /**
         * Reads in the same order as the write; a null owner or title in the parcel makes the !!
         * throw NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) = ShortVideoPlaylistMinDto(
            parcel.readInt(),
            parcel.readParcelable<UserId>(ShortVideoPlaylistMinDto::class.java.classLoader)!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<ShortVideoPlaylistMinDto?> = arrayOfNulls(size)
    }

}
