/*
 * Describes autoplay switches for sending and receiving, plus the peer ids where autoplay is off,
 * parsed by Gson and moved through Parcels. The list is written as its size followed by each id.
 * createFromParcel rebuilds it by reading that count and then that many Ints.
 */
package stickers.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StickersPopupSettingsAutoplayDto(
    @SerializedName("on_send")
    val onSend: Boolean,
    @SerializedName("on_get")
    val onGet: Boolean,
    @SerializedName("disabled_peer_ids")
    val disabledPeerIds: List<Int>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (onSend) 1 else 0)
        out.writeInt(if (onGet) 1 else 0)
        // The count goes first so the reader knows how many Ints belong to the list. An empty list
        // writes only 0, and a list of ids 5 and 9 writes 2, 5, 9.
        out.writeInt(disabledPeerIds.size)
        disabledPeerIds.forEach {
            out.writeInt(it)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<stickers.dto.StickersPopupSettingsAutoplayDto> {
            override fun createFromParcel(input: Parcel): stickers.dto.StickersPopupSettingsAutoplayDto {
                return stickers.dto.StickersPopupSettingsAutoplayDto(
                    onSend = input.readInt() != 0,
                    onGet = input.readInt() != 0,
                    disabledPeerIds = MutableList(input.readInt()) { input.readInt() }
                )
            }

            override fun newArray(size: Int): Array<stickers.dto.StickersPopupSettingsAutoplayDto?> {
                return Array(size) { null }
            }
        }
    }
}
