/*
 * Describes one size variant of a photo, with a required height, type and width and an optional
 * url and src. It is written to a Parcel in the fixed order height, type, width, url, src, and
 * createFromParcel mirrors that order.
 */
package photos.dto

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

import com.google.gson.annotations.SerializedName

import com.vk.api.generated.photos.dto.PhotosPhotoSizesTypeDto

data class PhotosPhotoSizesDto(

    @SerializedName("height")
    val height: Int,

    @SerializedName("type")
    val type: PhotosPhotoSizesTypeDto,

    @SerializedName("width")
    val width: Int,

    @SerializedName("url")
    val url: String? = null,

    @SerializedName("src")
    val src: String? = null

) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, i: Int) {

        out.writeInt(height)
        // type writes its fields inline, with no class name and no null marker. This is only valid
        // because type is non-null, and the reader must call PhotosPhotoSizesTypeDto.CREATOR at
        // the same position.
        type.writeToParcel(out, i)
        out.writeInt(width)
        out.writeString(url)
        out.writeString(src)
    }

    companion object {
        @JvmField
        val CREATOR: Creator<PhotosPhotoSizesDto> = object : Creator<PhotosPhotoSizesDto> {
            override fun createFromParcel(parcel: Parcel) = PhotosPhotoSizesDto(
                height = parcel.readInt(),
                type = PhotosPhotoSizesTypeDto.CREATOR.createFromParcel(parcel),
                width = parcel.readInt(),
                url = parcel.readString(),
                src = parcel.readString()
            )
            override fun newArray(n: Int) = arrayOfNulls<PhotosPhotoSizesDto>(n)
        }
    }
}
