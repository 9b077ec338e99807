/*
 * Parcels a donut wall widget made of a list of images, a text, a title and an optional button.
 * The image list is written as a count followed by each image's own fields, and createFromParcel
 * rebuilds it the same way before it reads the two strings and the button flag.
 */
package groups.dto

import android.os.Parcel
import android.os.Parcelable

import app.cover.DonutButton

import com.vk.api.generated.base.dto.BaseImageDto

import com.google.gson.annotations.SerializedName

data class GroupsGroupDonutWallWidgetDto(
    @SerializedName("image")
    val image: List<BaseImageDto>,
    @SerializedName("text")
    val text: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("button")
    val button: DonutButton? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // The count tells the reader how many images to rebuild; an empty list writes only 0.
            writeInt(image.size)
            for (item in image) {
                item.writeToParcel(out, flags)
            }
            writeString(text)
            writeString(title)
            if (button == null) {
                writeInt(0)
            } else {
                writeInt(1)
                button.writeToParcel(out, flags)
            }
        }
    }
    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<GroupsGroupDonutWallWidgetDto> {
        override fun createFromParcel(parcel: Parcel): GroupsGroupDonutWallWidgetDto {
            val imageSize = parcel.readInt()
            // The list is presized to the count that was read, so 3 images give capacity 3 and
            // three CREATOR reads.
            val image = ArrayList<BaseImageDto>(imageSize)
            for (i in 0 until imageSize) {
                image.add(BaseImageDto.CREATOR.createFromParcel(parcel))
            }
            // text and title were written from non-null values, so the !! throws only if the reads
            // fall out of step with writeToParcel; a button flag of 0 gives null.
            return GroupsGroupDonutWallWidgetDto(image, parcel.readString()!!, parcel.readString()!!, if (parcel.readInt() == 0) null else DonutButton.CREATOR.createFromParcel(parcel))
        }
        override fun newArray(size: Int) = arrayOfNulls<GroupsGroupDonutWallWidgetDto?>(size)
    }
}
