/*
 * Wraps a popup's autoplay settings, which Gson reads from the key autoplay. It adds no data of
 * its own: writeToParcel delegates to the nested object, and CREATOR reads it back through that
 * object's CREATOR.
 */
package stickers.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StickersPopupSettingsDto(
    @SerializedName("autoplay")
    val autoplay: StickersPopupSettingsAutoplayDto
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The non-null autoplay is written inline, with no presence flag or class name. Reading
        // must therefore call the nested CREATOR directly rather than readParcelable.
        autoplay.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<stickers.dto.StickersPopupSettingsDto> {
            override fun createFromParcel(input: Parcel): stickers.dto.StickersPopupSettingsDto {
                return stickers.dto.StickersPopupSettingsDto(
                    autoplay = stickers.dto.StickersPopupSettingsAutoplayDto.CREATOR.createFromParcel(input)
                )
            }

            override fun newArray(size: Int): Array<stickers.dto.StickersPopupSettingsDto?> {
                return Array(size) { null }
            }
        }
    }
}
