/*
 * Describes an interactive overlay: optional duration and show timestamps, a question and a list
 * of buttons, filled by Gson from the named keys and copied through an Android Parcel. Int and
 * list fields carry a presence marker, the question relies on writeString's own null handling, and
 * the read side must consume values in the same order the write side emits them.
 */
package shortvideo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import interactive.ShortVideoInteractiveButtonDto

data class ShortVideoInteractiveDto(
    @SerializedName("overlay_duration_ts")
    private val overlayDurationTs: Int? = null,
    @SerializedName("overlay_show_ts")
    private val overlayShowTs: Int? = null,
    @SerializedName("question")
    private val question: String? = null,
    @SerializedName("buttons")
    private val buttons: List<ShortVideoInteractiveButtonDto>? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // Nullable values are preceded by a marker: 0 for null, 1 for present
        if (overlayDurationTs == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(overlayDurationTs)
        }
        if (overlayShowTs == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(overlayShowTs)
        }
        writeString(question)
        if (buttons == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // A present list is followed by its size and each button's own encoding, so two
            // buttons give 1, 2, then both button payloads.
            writeInt(buttons.size)
            for (button in buttons) {
                // Inside with(parcel), this refers to the parcel, so each button writes into the
                // same stream.
                button.writeToParcel(this, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ShortVideoInteractiveDto> {
        override fun createFromParcel(parcel: Parcel): ShortVideoInteractiveDto {
            val overlayDurationTs = if (parcel.readInt() == 0) null else parcel.readInt()
            val overlayShowTs = if (parcel.readInt() == 0) null else parcel.readInt()
            val question = parcel.readString()
            // buttons stays null unless the marker is non-zero, which keeps a null list apart from
            // an empty one (marker 1, size 0).
            var buttons: ArrayList<ShortVideoInteractiveButtonDto>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<ShortVideoInteractiveButtonDto>(size)
                var i = 0
                while (i != size) {
                    list.add(ShortVideoInteractiveButtonDto.CREATOR.createFromParcel(parcel))
                    i++
                }
                buttons = list
            }
            return ShortVideoInteractiveDto(
                overlayDurationTs,
                overlayShowTs,
                question,
                buttons
            )
        }

        override fun newArray(size: Int): Array<ShortVideoInteractiveDto?> = arrayOfNulls(size)
    }

}
