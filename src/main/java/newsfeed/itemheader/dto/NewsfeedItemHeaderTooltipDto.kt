/*
 * Holds one optional tooltip string, filled by Gson from the text field and parcelled as a single
 * nullable string.
 */
package newsfeed.itemheader.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NewsfeedItemHeaderTooltipDto(
    @field:SerializedName("text") private val text: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun toString(): String =
        "NewsfeedNewsfeedItemHeaderTooltipDto(text=$text)"

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The parcel holds only this string, so reading one string back restores the object in
        // full, null included.
        out.writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NewsfeedItemHeaderTooltipDto> {
            override fun createFromParcel(parcel: Parcel): NewsfeedItemHeaderTooltipDto =
                NewsfeedItemHeaderTooltipDto(
                    text = parcel.readString()
                )

            override fun newArray(size: Int): Array<NewsfeedItemHeaderTooltipDto?> = arrayOfNulls(size)
        }
    }
}
