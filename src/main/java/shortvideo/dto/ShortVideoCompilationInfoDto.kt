/*
 * Describes a compilation with id, name, icon, video count, description, images and a hidden flag,
 * every one optional, as filled by Gson from the named keys. writeToParcel and createFromParcel
 * must walk the fields in the same order; strings go through writeString and readString, which
 * carry null themselves, while the Int, list and Boolean fields each get a leading presence
 * marker.
 */
package shortvideo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.base.dto.BaseImageDto

data class ShortVideoCompilationInfoDto(
    @SerializedName("id")
    private val id: Int? = null,
    @SerializedName("name")
    private val name: String? = null,
    @SerializedName("icon")
    private val icon: String? = null,
    @SerializedName("videos_count")
    private val videosCount: Int? = null,
    @SerializedName("description")
    private val description: String? = null,
    @SerializedName("image")
    private val image: List<BaseImageDto>? = null,
    @SerializedName("hidden")
    private val hidden: Boolean? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // Nullable values are preceded by a marker: 0 for null, 1 for present
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(id)
        }
        writeString(name)
        writeString(icon)
        if (videosCount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(videosCount)
        }
        writeString(description)
        // The marker keeps a null list apart from an empty one: null writes 0, an empty list
        // writes 1 then size 0.
        if (image == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(image.size)
            for (item in image) {
                item.writeToParcel(this, flags)
            }
        }
        if (hidden == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The Boolean is stored as an Int after its marker, so false is written as 1, 0 and
            // true as 1, 1.
            writeInt(if (hidden) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<ShortVideoCompilationInfoDto> {
        override fun createFromParcel(parcel: Parcel): ShortVideoCompilationInfoDto {
            // The marker is read first; only when it is non-zero is a second Int consumed as the
            // id.
            val id = if (parcel.readInt() == 0) null else parcel.readInt()
            val name = parcel.readString()
            val icon = parcel.readString()
            val videosCount = if (parcel.readInt() == 0) null else parcel.readInt()
            val description = parcel.readString()
            val image: ArrayList<BaseImageDto>?
            if (parcel.readInt() == 0) {
                image = null
            } else {
                val size = parcel.readInt()
                image = ArrayList(size)
                var i = 0
                while (i != size) {
                    image.add(BaseImageDto.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            // The marker test is written the other way round here but means the same: a non-zero
            // marker means a value follows, which is then mapped back to a Boolean.
            val hidden = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            return ShortVideoCompilationInfoDto(
                id,
                name,
                icon,
                videosCount,
                description,
                image,
                hidden
            )
        }

        override fun newArray(size: Int): Array<ShortVideoCompilationInfoDto?> = arrayOfNulls(size)
    }

}
