/*
 * Holds a required vmoji character id, which Gson reads from character_id and which passes through
 * Parcels as a single string.
 */
package stickers.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StickersStickerVmojiDto(
    @SerializedName("character_id")
    val characterId: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(characterId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<stickers.dto.StickersStickerVmojiDto> {
            override fun createFromParcel(input: Parcel): stickers.dto.StickersStickerVmojiDto {
                return stickers.dto.StickersStickerVmojiDto(
                    characterId = input.readString()!!
                )
            }

            override fun newArray(size: Int): Array<stickers.dto.StickersStickerVmojiDto?> {
                return Array(size) { null }
            }
        }
    }
}
