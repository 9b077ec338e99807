/*
 * Wraps one optional AudioPlaylistViewDto and parcels it behind a presence flag: 0 for null, or 1
 * followed by the view's own fields.
 */
package app.audio.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.audio.dto.AudioPlaylistViewDto

class AudioPlaylistMetaDto(
    @SerializedName("view")
    private val view: AudioPlaylistViewDto? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AudioPlaylistMetaDto) return false
        if (view != other.view) return false
        return true
    }

    override fun hashCode(): Int {
        // With view null the hash is 0, so all instances without a view hash alike and compare
        // equal.
        var result = view?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return "AudioPlaylistMetaDto(view=$view)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        val viewVar = view
        if (viewVar == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            viewVar.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<AudioPlaylistMetaDto> {
        override fun createFromParcel(parcel: Parcel): AudioPlaylistMetaDto {
            return AudioPlaylistMetaDto(
                if (parcel.readInt() == 0) null else AudioPlaylistViewDto.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<AudioPlaylistMetaDto?> {
            return arrayOfNulls(size)
        }
    }
}
