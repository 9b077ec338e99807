/*
 * Holds an optional action and an optional text for a compact button of a wall post attachment,
 * decoded from JSON by the Gson keys and passed as a Parcelable. Each field is written as a 0/1
 * presence flag followed, when 1, by the nested object's own fields. createFromParcel reads action
 * and then text in the same order.
 */
package app.dto.wall

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import newsfeed.itemheader.dto.NewsfeedItemHeaderTextDto
import com.vk.api.generated.newsfeed.dto.NewsfeedNewsfeedItemHeaderActionDto

data class WallWallpostAttachmentCompactButtonDto(
    @SerializedName("action")
    val action: NewsfeedNewsfeedItemHeaderActionDto? = null,
    @SerializedName("text")
    val text: NewsfeedItemHeaderTextDto? = null
) : Parcelable {
    /**
     * A no-argument constructor that builds a button with both fields null.
     */
    constructor() : this(null, null)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (action == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            action.writeToParcel(out, flags)
        }
        if (text == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            text.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WallWallpostAttachmentCompactButtonDto> =
            object : Parcelable.Creator<WallWallpostAttachmentCompactButtonDto> {
                override fun createFromParcel(parcel: Parcel): WallWallpostAttachmentCompactButtonDto {
                    // A zero flag yields null without reading further. Otherwise the action's
                    // CREATOR consumes its own fields before the text flag is read.
                    val action = if (parcel.readInt() == 0) null
                    else NewsfeedNewsfeedItemHeaderActionDto.CREATOR.createFromParcel(parcel)

                    val text = if (parcel.readInt() == 0) null
                    else NewsfeedItemHeaderTextDto.CREATOR.createFromParcel(parcel)

                    return WallWallpostAttachmentCompactButtonDto(action, text)
                }

                override fun newArray(size: Int): Array<WallWallpostAttachmentCompactButtonDto?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
