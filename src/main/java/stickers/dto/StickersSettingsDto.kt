/*
 * Holds the animation autoplay switch and optional popup settings, mapped from JSON by Gson and
 * sent through Parcels. The Boolean is written as 1 or 0, then a presence flag for the popup, then
 * the popup's own fields inline. CREATOR reads these in the same order.
 */
package stickers.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StickersSettingsDto(
    @SerializedName("animation_autoplay")
    val animationAutoplay: Boolean,
    @SerializedName("popup")
    val popup: StickersPopupSettingsDto? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (animationAutoplay) 1 else 0)
        // A 0 flag means there is no popup. A 1 flag is followed by the nested autoplay layout,
        // which the reader parses with the popup's CREATOR.
        if (popup == null) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            popup!!.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<stickers.dto.StickersSettingsDto> {
            override fun createFromParcel(input: Parcel): stickers.dto.StickersSettingsDto {
                return stickers.dto.StickersSettingsDto(
                    animationAutoplay = input.readInt() != 0,
                    popup = if (input.readInt() == 0) {
                        null
                    }
                    else {
                        stickers.dto.StickersPopupSettingsDto.CREATOR.createFromParcel(input)
                    }
                )
            }

            override fun newArray(size: Int): Array<stickers.dto.StickersSettingsDto?> {
                return Array(size) { null }
            }
        }
    }
}
