/*
 * Carries optional header text and its color, parcelled as the nullable string followed by a
 * presence flag and the color's own parcel data.
 */
package newsfeed.itemheader.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NewsfeedItemHeaderTextDto(
    @field:SerializedName("text") private val text: String? = null,
    @field:SerializedName("color") private val color: NewsfeedItemHeaderTextColorDto? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun toString(): String =
        "NewsfeedNewsfeedItemHeaderTextDto(text=$text, color=$color)"

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeString accepts null and readString returns it, so text needs no flag, unlike color.
        out.writeString(text)
        if (color != null) {
            out.writeInt(1)
            color.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NewsfeedItemHeaderTextDto> {
            // Reads text before the color flag, in the order writeToParcel wrote them.
            override fun createFromParcel(parcel: Parcel): NewsfeedItemHeaderTextDto =
                NewsfeedItemHeaderTextDto(
                    text = parcel.readString(),
                    color = if (parcel.readInt() == 0) null else NewsfeedItemHeaderTextColorDto.CREATOR.createFromParcel(parcel)
                )

            override fun newArray(size: Int): Array<NewsfeedItemHeaderTextDto?> = arrayOfNulls(size)
        }
    }
}
