/*
 * Holds one image entry (height, type, url, width) read from JSON by Gson through the
 * SerializedName keys, and flattens it into an Android Parcel and back. writeToParcel and
 * CREATOR.createFromParcel must visit the fields in the same order: height, type, url, width. Any
 * change to one side must be made to the other.
 */
package photos.dto

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

import com.google.gson.annotations.SerializedName

import com.vk.api.generated.photos.dto.PhotosImageTypeDto

data class PhotosImageDto(

    @SerializedName("height")
    val height: Int? = null,

    @SerializedName("type")
    val type: PhotosImageTypeDto? = null,

    @SerializedName("url")
    val url: String? = null,

    @SerializedName("width")
    val width: Int? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, i: Int) {

        // Each nullable non-string field starts with an int flag. A 0 means null and nothing
        // follows; a 1 means the value follows. For example, height 480 writes 1 then 480.
        if (height == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(height)
        }
        if (type == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // type writes its own fields inline after the flag, so the reader has to call
            // PhotosImageTypeDto.CREATOR directly rather than readParcelable.
            type.writeToParcel(out, i)
        }
        out.writeString(url)
        if (width == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(width)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Creator<PhotosImageDto> = object : Creator<PhotosImageDto> {
            override fun createFromParcel(parcel: Parcel): PhotosImageDto {
                // The flag is read first and the value only after it. A 0 flag uses one int and a
                // 1 flag uses two, which keeps the read position aligned for type.
                val height = parcel.readInt().let { if (it == 0) null else parcel.readInt() }
                return PhotosImageDto(
                    height = height,
                    type = parcel.readInt().let { if (it == 0) null else PhotosImageTypeDto.CREATOR.createFromParcel(parcel) },
                    url = parcel.readString(),
                    width = parcel.readInt().let { if (it == 0) null else parcel.readInt() }
                )
            }
            override fun newArray(n: Int) = arrayOfNulls<PhotosImageDto>(n)
        }
    }
}
