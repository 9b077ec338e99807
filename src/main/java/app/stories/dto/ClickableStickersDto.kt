/*
 * Carries a story's clickable stickers together with the original height and width they were laid
 * out against, and moves that data between Android components through a Parcel. writeToParcel
 * writes a count, then each sticker through its own writeToParcel, then height and width.
 * ClickableStickersCreator reads exactly that sequence back, so any change to one side must be
 * mirrored in the other.
 */
package app.stories.dto

import android.os.Parcel
import android.os.Parcelable

import com.vk.api.generated.stories.dto.StoriesClickableStickerDto

import com.google.gson.annotations.SerializedName

/**
 * Info about clickable stickers
 *
 * @param clickableStickers - list of clickable stickers
 * @param originalHeight - original height
 * @param originalWidth - original width
 */
data class ClickableStickersDto(
    @SerializedName("clickable_stickers")
    private val clickableStickers: List<StoriesClickableStickerDto>,
    @SerializedName("original_height")
    private val originalHeight: Int,
    @SerializedName("original_width")
    private val originalWidth: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The size goes first so the reader knows how many stickers to read; an empty list writes
        // just the single int 0.
        out.writeInt(clickableStickers.size)
        for (sticker in clickableStickers) {
            // Each sticker writes its own fields, and reading relies on
            // StoriesClickableStickerDto.CREATOR consuming exactly what was written here.
            sticker.writeToParcel(out, flags)
        }
        out.writeInt(originalHeight)
        out.writeInt(originalWidth)
    }

    override fun toString(): String =
        "StoriesClickableStickersDto(clickableStickers=$clickableStickers, originalHeight=$originalHeight, originalWidth=$originalWidth)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClickableStickersDto> = ClickableStickersCreator()
    }

    class ClickableStickersCreator : Parcelable.Creator<ClickableStickersDto> {
        override fun createFromParcel(parcel: Parcel): ClickableStickersDto {
            // With a stored size of 3, three stickers are read before height and width; a size
            // that does not match the written list would misalign every later read.
            val size = parcel.readInt()
            val clickableStickers = ArrayList<StoriesClickableStickerDto>(size)
            for (i in 0 until size) {
                clickableStickers.add(StoriesClickableStickerDto.CREATOR.createFromParcel(parcel))
            }
            // Kotlin evaluates arguments in the order written, so height is read before width,
            // matching the write order.
            return ClickableStickersDto(
                clickableStickers = clickableStickers,
                originalHeight = parcel.readInt(),
                originalWidth = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ClickableStickersDto?> = arrayOfNulls(size)
    }
}
