/*
 * Identifies a playlist by its numeric id, an owner UserId and an optional access key, as Gson
 * parses them. It carries them through a Parcel in that order: an int, then a parcelable, then a
 * string.
 */
package app.audio.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.dto.common.id.UserId

class AudioPlaylistOriginalFollowedDto(
    @SerializedName("playlist_id")
    private val playlistId: Int,
    @SerializedName("owner_id")
    private val ownerId: UserId,
    @SerializedName("access_key")
    private val accessKey: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AudioPlaylistOriginalFollowedDto) return false
        if (playlistId != other.playlistId) return false
        if (ownerId != other.ownerId) return false
        if (accessKey != other.accessKey) return false
        return true
    }

    override fun hashCode(): Int {
        var result = playlistId
        result = 31 * result + ownerId.hashCode()
        // accessKey is the only nullable field and adds 0 when absent, while playlistId seeds the
        // hash directly.
        result = 31 * result + (accessKey?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AudioPlaylistOriginalFollowedDto(playlistId=$playlistId, ownerId=$ownerId, accessKey=$accessKey)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(playlistId)
        // writeParcelable stores the UserId's class name before its fields, which readParcelable
        // needs in order to recreate it.
        out.writeParcelable(ownerId, flags)
        out.writeString(accessKey)
    }

    companion object CREATOR : Parcelable.Creator<AudioPlaylistOriginalFollowedDto> {
        override fun createFromParcel(parcel: Parcel): AudioPlaylistOriginalFollowedDto {
            val playlistId: Int = parcel.readInt()
            // This DTO's class loader is used to resolve the stored UserId class. If the parcel
            // holds a null parcelable here, !! throws NullPointerException because ownerId cannot
            // be null.
            val ownerId: UserId = parcel.readParcelable(AudioPlaylistOriginalFollowedDto::class.java.classLoader)!!
            val accessKey: String? = parcel.readString()
            return AudioPlaylistOriginalFollowedDto(playlistId, ownerId, accessKey)
        }

        override fun newArray(size: Int): Array<AudioPlaylistOriginalFollowedDto?> {
            return arrayOfNulls(size)
        }
    }
}
