/*
 * Carries one optional background string, read by Gson from the "background" key, and makes it
 * Parcelable so it can travel in Android bundles and intents.
 */
package app.avatar

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class VmojiAvatarLinkItemDto(
        @SerializedName("background")
        val background: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with (out) {
            // The parcel holds exactly one nullable string, so createFromParcel must read back
            // exactly one string in the same position.
            writeString(background)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VmojiAvatarLinkItemDto> {
            override fun createFromParcel(src: Parcel): VmojiAvatarLinkItemDto {
                return VmojiAvatarLinkItemDto(
                    src.readString()
                )
            }
            override fun newArray(size: Int): Array<VmojiAvatarLinkItemDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
