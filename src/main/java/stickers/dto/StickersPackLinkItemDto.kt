/*
 * Carries a vmoji flag plus an optional character id and background, mapped from JSON by Gson and
 * sent through Parcels. writeToParcel writes the Boolean as an Int and then the two strings, and
 * CREATOR reads them back in exactly that order.
 */
package stickers.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StickersPackLinkItemDto(
    @SerializedName("is_vmoji")
    val isVmoji: Boolean,
    @SerializedName("vmoji_character_id")
    val vmojiCharacterId: String? = null,
    @SerializedName("background")
    val background: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The Boolean is stored as 1 or 0, and the reader treats any nonzero Int as true.
        out.writeInt(if (isVmoji) 1 else 0)
        // writeString accepts null, so these optional strings need no separate presence flag.
        out.writeString(vmojiCharacterId)
        out.writeString(background)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<stickers.dto.StickersPackLinkItemDto> {
            override fun createFromParcel(input: Parcel): stickers.dto.StickersPackLinkItemDto {
                return stickers.dto.StickersPackLinkItemDto(
                    isVmoji = input.readInt() != 0,
                    vmojiCharacterId = input.readString(),
                    background = input.readString()
                )
            }

            override fun newArray(size: Int): Array<stickers.dto.StickersPackLinkItemDto?> {
                return Array(size) { null }
            }
        }
    }
}
