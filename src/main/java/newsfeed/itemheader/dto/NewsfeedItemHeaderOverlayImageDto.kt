/*
 * Holds an optional image and an optional action for a newsfeed item header overlay, filled from
 * JSON through the Gson field names and passed between Android components as a Parcelable.
 * writeToParcel writes each field in turn as an int flag, 1 for present and 0 for null, followed
 * by the nested object's own parcel data. CREATOR reads the flags in the same order and hands each
 * present field to that nested type's CREATOR.
 */
package newsfeed.itemheader.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.newsfeed.dto.NewsfeedNewsfeedItemHeaderActionDto
import com.vk.api.generated.newsfeed.dto.NewsfeedNewsfeedItemHeaderImageDto

data class NewsfeedItemHeaderOverlayImageDto(
    @field:SerializedName("image") private val image: NewsfeedNewsfeedItemHeaderImageDto? = null,
    @field:SerializedName("action") private val action: NewsfeedNewsfeedItemHeaderActionDto? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun toString(): String =
        "NewsfeedNewsfeedItemHeaderOverlayImageDto(image=$image, action=$action)"

    /**
     * Image must be written before action, matching createFromParcel; swapping either side would
     * make the reader take image bytes as an action.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (image != null) {
            out.writeInt(1)
            image.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
        if (action != null) {
            out.writeInt(1)
            action.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NewsfeedItemHeaderOverlayImageDto> {
            override fun createFromParcel(parcel: Parcel): NewsfeedItemHeaderOverlayImageDto =
                NewsfeedItemHeaderOverlayImageDto(
                    image = if (parcel.readInt() == 0) null else NewsfeedNewsfeedItemHeaderImageDto.CREATOR.createFromParcel(parcel),
                    action = if (parcel.readInt() == 0) null else NewsfeedNewsfeedItemHeaderActionDto.CREATOR.createFromParcel(parcel)
                )

            override fun newArray(size: Int): Array<NewsfeedItemHeaderOverlayImageDto?> = arrayOfNulls(size)
        }
    }
}
