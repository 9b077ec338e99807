/*
 * Holds the required source video owner, id, description and end screen title, filled by Gson from
 * the named keys and copied through an Android Parcel in one fixed order that both directions
 * follow.
 */
package shortvideo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.dto.common.id.UserId

data class ShortVideoSourceVideoDto(
    @SerializedName("owner_id")
    private val ownerId: UserId,
    @SerializedName("video_id")
    private val videoId: Int,
    @SerializedName("description")
    private val description: String,
    @SerializedName("end_screen_title")
    private val endScreenTitle: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeParcelable(ownerId, flags)
        writeInt(videoId)
        writeString(description)
        writeString(endScreenTitle)
    }

    companion object CREATOR : Parcelable.Creator<ShortVideoSourceVideoDto> {
        /**
         * Any null read back for the owner or either string makes its !! throw
         * NullPointerException; Kotlin's left-to-right argument evaluation keeps the reads in
         * write order.
         */
        override fun createFromParcel(parcel: Parcel) = ShortVideoSourceVideoDto(
            parcel.readParcelable<UserId>(ShortVideoSourceVideoDto::class.java.classLoader)!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<ShortVideoSourceVideoDto?> = arrayOfNulls(size)
    }

}
