/*
 * Describes a rendered sticker: its images, an optional id, and optional stub and rendering flags,
 * mapped from JSON by Gson and sent through Parcels. Images go first as a count plus one
 * writeParcelable call per entry, then the id string, then each nullable Boolean as a presence
 * flag with a 1 or 0 value. createFromParcel reads them in this order, so the two methods must
 * stay aligned field by field.
 */
package stickers.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.base.dto.BaseImageDto

data class StickersStickerRenderDto(
    @SerializedName("images")
    val images: List<BaseImageDto>,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("is_stub")
    val isStub: Boolean? = null,
    @SerializedName("is_rendering")
    val isRendering: Boolean? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(images.size)
        images.forEach {
            out.writeParcelable(it, flags)
        }
        // The id needs no presence flag because writeString handles null.
        out.writeString(id)
        // Each nullable Boolean takes up to two Ints. A null isStub writes 0, false writes 1 then
        // 0, and true writes 1 then 1.
        if (isStub == null) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            out.writeInt(if (isStub) 1 else 0)
        }
        if (isRendering == null) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            out.writeInt(if (isRendering) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<stickers.dto.StickersStickerRenderDto> {
            override fun createFromParcel(input: Parcel): stickers.dto.StickersStickerRenderDto {
                return stickers.dto.StickersStickerRenderDto(
                    images = MutableList(input.readInt()) {
                        // The !! throws if readParcelable returns null, so every image in the
                        // rebuilt list is non-null.
                        input.readParcelable<BaseImageDto>(stickers.dto.StickersStickerRenderDto::class.java.classLoader)!!
                    },
                    id = input.readString(),
                    isStub = if (input.readInt() == 0) {
                        null
                    }
                    else {
                        input.readInt() != 0
                    },
                    isRendering = if (input.readInt() == 0) {
                        null
                    }
                    else {
                        input.readInt() != 0
                    }
                )
            }

            override fun newArray(size: Int): Array<stickers.dto.StickersStickerRenderDto?> {
                return Array(size) { null }
            }
        }
    }
}
