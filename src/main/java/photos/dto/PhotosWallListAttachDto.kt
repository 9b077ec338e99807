/*
 * Carries a wall photo list attachment: an optional list of photo id strings and an optional cover
 * photo. Both are written to a Parcel in that order and read back in the same order.
 */
package photos.dto

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

import com.google.gson.annotations.SerializedName

import com.vk.api.generated.photos.dto.PhotosPhotoDto

data class PhotosWallListAttachDto(

    @SerializedName("photo_ids")
    val photoIds: List<String>? = null,

    @SerializedName("cover_photo")
    val coverPhoto: PhotosPhotoDto? = null

) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, i: Int) {

        // writeStringList marks a null list distinctly, and createStringArrayList returns null for
        // it. A null photoIds therefore stays null, and an empty list comes back as an empty list.
        out.writeStringList(photoIds)
        // coverPhoto may be null. writeParcelable records that, and readParcelable with the class
        // loader returns null for it.
        out.writeParcelable(coverPhoto, i)
    }

    companion object {

        @JvmField
        val CREATOR: Creator<PhotosWallListAttachDto> = object : Creator<PhotosWallListAttachDto> {

            override fun createFromParcel(parcel: Parcel) = PhotosWallListAttachDto(
                photoIds = parcel.createStringArrayList(),
                coverPhoto = parcel.readParcelable(PhotosWallListAttachDto::class.java.classLoader)
            )

            override fun newArray(n: Int) = arrayOfNulls<PhotosWallListAttachDto>(n)
        }
    }
}
