/*
 * Describes an audio album with required id, title, owner and access key plus an optional
 * thumbnail, mapped from JSON keys through Gson and passed through an Android Parcel.
 * writeToParcel and the parcel constructor use the same order, and the optional thumbnail is
 * guarded by an int flag.
 */
package app.audio.dto

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import com.vk.dto.common.id.UserId

data class AudioAudioAlbumDto(
    /**
     * Album ID
     */
    @SerializedName("id")
    val id: Int,

    /**
     * Album title
     */
    @SerializedName("title")
    val title: String,

    /**
     * Album owner ID
     */
    @SerializedName("owner_id")
    val ownerId: UserId,

    /**
     * Access key
     */
    @SerializedName("access_key")
    val accessKey: String,

    /**
     * Album thumb
     */
    @SerializedName("thumb")
    val thumb: AudioPhotoDto? = null
) : Parcelable {
    /**
     * The title, owner and access key are non-nullable, so a null read for any of them makes its
     * !! throw. ownerId is read with this class's class loader so that the UserId class can be
     * resolved.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readParcelable<UserId>(AudioAudioAlbumDto::class.java.classLoader)!!,
        parcel.readString()!!,
        parcel.readInt().let { if (it == 0) null else AudioPhotoDto.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(id)
            writeString(title)
            // writeParcelable also records the class of ownerId, which is how readParcelable knows
            // what to build.
            writeParcelable(ownerId, flags)
            writeString(accessKey)
            if (thumb == null) {
                writeInt(0)
            } else {
                writeInt(1)
                thumb.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AudioAudioAlbumDto> {
        override fun createFromParcel(parcel: Parcel): AudioAudioAlbumDto {
            return AudioAudioAlbumDto(parcel)
        }

        override fun newArray(size: Int): Array<AudioAudioAlbumDto?> {
            return arrayOfNulls(size)
        }
    }
}
