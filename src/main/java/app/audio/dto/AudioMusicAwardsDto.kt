/*
 * Holds an award title and link, both optional, which Gson fills and which travel through a Parcel
 * as two strings, title first.
 */
package app.audio.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class AudioMusicAwardsDto(
    @SerializedName("title")
    private val title: String? = null,
    @SerializedName("url")
    private val url: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AudioMusicAwardsDto) return false
        if (title != other.title) return false
        if (url != other.url) return false
        return true
    }

    override fun hashCode(): Int {
        // A null title starts the hash at 0, so an instance with both fields null hashes to 0.
        var result = title?.hashCode() ?: 0
        result = 31 * result + (url?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AudioMusicAwardsDto(title=$title, url=$url)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<AudioMusicAwardsDto> {
        override fun createFromParcel(parcel: Parcel): AudioMusicAwardsDto {
            // Kotlin evaluates the arguments left to right, so the first readString fills title
            // and the second fills url, matching the write order. Null strings survive the round
            // trip because Parcel.writeString records null.
            return AudioMusicAwardsDto(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AudioMusicAwardsDto?> {
            return arrayOfNulls(size)
        }
    }
}
