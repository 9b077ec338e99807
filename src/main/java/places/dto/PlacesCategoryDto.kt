/*
 * Holds a place category's id, title and icon images, mapped from JSON by Gson's SerializedName
 * names and passed on as a Parcelable. writeToParcel and CREATOR must agree on one order: the icon
 * count, each icon, the id, then the title.
 */
package places.dto

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import com.vk.api.generated.base.dto.BaseImageDto

data class PlacesCategoryDto(
    @SerializedName("id")
    private val id: Int,

    @SerializedName("title")
    private val title: String,

    @SerializedName("icons")
    private val icons: List<BaseImageDto>
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Folds icons, then id, then title, multiplying by 31 at each step.
     */
    override fun hashCode(): Int {
        var result = icons.hashCode()
        result = 31 * result + id
        return 31 * result + title.hashCode()
    }

    override fun toString() = "PlacesCategoryDto(icons=$icons, id=$id, title=$title)"

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(icons.size)
        for (icon in icons) {
            icon.writeToParcel(out, flags)
        }
        out.writeInt(id)
        out.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<PlacesCategoryDto> {
        override fun createFromParcel(parcel: Parcel): PlacesCategoryDto {
            // The count written first says how many icons to read before the id.
            val count = parcel.readInt()
            val icons = ArrayList<BaseImageDto>(count)
            repeat(count) {
                icons.add(BaseImageDto.CREATOR.createFromParcel(parcel))
            }
            // The title is written from a non-null String, so the !! relies on the parcel coming
            // from writeToParcel.
            return PlacesCategoryDto(
                id = parcel.readInt(),
                title = parcel.readString()!!,
                icons = icons
            )
        }

        override fun newArray(size: Int): Array<PlacesCategoryDto?> = arrayOfNulls(size)
    }
}
