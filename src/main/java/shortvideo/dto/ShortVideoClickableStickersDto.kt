/*
 * Holds clickable stickers with the original height and width, filled by Gson from the named keys
 * and copied through an Android Parcel. The parcel layout is list count, each sticker, height,
 * width; createFromParcel reads the same order, since any shift would misread every later value.
 */
package shortvideo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.shortVideo.dto.ShortVideoClickableStickerDto

data class ShortVideoClickableStickersDto(
    @SerializedName("clickable_stickers")
    private val clickableStickers: List<ShortVideoClickableStickerDto>,
    @SerializedName("original_height")
    private val originalHeight: Int,
    @SerializedName("original_width")
    private val originalWidth: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // List is written as its size followed by each element
        writeInt(clickableStickers.size)
        for (sticker in clickableStickers) {
            sticker.writeToParcel(this, flags)
        }
        writeInt(originalHeight)
        writeInt(originalWidth)
    }

    companion object CREATOR : Parcelable.Creator<ShortVideoClickableStickersDto> {
        override fun createFromParcel(parcel: Parcel): ShortVideoClickableStickersDto {
            val size = parcel.readInt()
            val clickableStickers = ArrayList<ShortVideoClickableStickerDto>(size)
            var i = 0
            // An empty list writes size 0, so no sticker is read.
            while (i != size) {
                clickableStickers.add(ShortVideoClickableStickerDto.CREATOR.createFromParcel(parcel))
                i++
            }
            // Kotlin evaluates arguments left to right, so the first readInt is height and the
            // second width, matching the write order.
            return ShortVideoClickableStickersDto(
                clickableStickers,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ShortVideoClickableStickersDto?> = arrayOfNulls(size)
    }

}
