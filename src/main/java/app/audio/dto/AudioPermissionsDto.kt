/*
 * Wraps a single Boolean flag read from the audio_meta_info JSON key and parcels it as one int.
 */
package app.audio.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class AudioPermissionsDto(
    @SerializedName("audio_meta_info")
    private val audioMetaInfo: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AudioPermissionsDto) return false
        if (audioMetaInfo != other.audioMetaInfo) return false
        return true
    }

    override fun hashCode(): Int {
        var result = audioMetaInfo.hashCode()
        return result
    }

    override fun toString(): String {
        return "AudioPermissionsDto(audioMetaInfo=$audioMetaInfo)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // true is stored as 1 and false as 0. No presence flag is needed because the field cannot
        // be null.
        out.writeInt(if (audioMetaInfo) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<AudioPermissionsDto> {
        override fun createFromParcel(parcel: Parcel): AudioPermissionsDto {
            // Any nonzero int reads back as true, so both 1 and other nonzero values give true.
            return AudioPermissionsDto(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<AudioPermissionsDto?> {
            return arrayOfNulls(size)
        }
    }
}
