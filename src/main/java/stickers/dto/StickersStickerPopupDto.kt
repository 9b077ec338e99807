/*
 * Lists the layers of a sticker popup together with an autoplay flag, mapped by Gson and passed
 * through Parcels. Layers are written as a count followed by each layer, then the flag.
 * createFromParcel reads the count, rebuilds each layer, and reads the flag last.
 */
package stickers.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.stickers.dto.StickersStickerPopupLayerDto

data class StickersStickerPopupDto(
    @SerializedName("layers")
    val layers: List<StickersStickerPopupLayerDto>,
    @SerializedName("autoplay")
    val autoplay: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(layers.size)
        layers.forEach {
            // writeParcelable records each layer's class name along with its data, so the reader
            // can rebuild it through a class loader.
            out.writeParcelable(it, flags)
        }
        out.writeInt(if (autoplay) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<stickers.dto.StickersStickerPopupDto> {
            override fun createFromParcel(input: Parcel): stickers.dto.StickersStickerPopupDto {
                return stickers.dto.StickersStickerPopupDto(
                    layers = MutableList(input.readInt()) {
                        // This class's class loader is used to find the layer class. The !! throws
                        // if readParcelable returns null, which keeps the list free of nulls.
                        input.readParcelable<StickersStickerPopupLayerDto>(stickers.dto.StickersStickerPopupDto::class.java.classLoader)!!
                    },
                    autoplay = input.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<stickers.dto.StickersStickerPopupDto?> {
                return Array(size) { null }
            }
        }
    }
}
