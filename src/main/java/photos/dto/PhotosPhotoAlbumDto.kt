/*
 * Holds a photo album record read from JSON and moves it through an Android Parcel. Required ints
 * and strings are written directly, while ownerId and thumb go through writeParcelable.
 * createFromParcel must read every field back in exactly the order that writeToParcel writes it.
 */
package photos.dto

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

import com.google.gson.annotations.SerializedName

import com.vk.api.generated.photos.dto.PhotosPhotoDto
import com.vk.dto.common.id.UserId

data class PhotosPhotoAlbumDto(

    @SerializedName("created")
    val created: Int,

    @SerializedName("id")
    val id: Int,

    @SerializedName("owner_id")
    val ownerId: UserId,

    @SerializedName("size")
    val size: Int,

    @SerializedName("title")
    val title: String,

    @SerializedName("updated")
    val updated: Int,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("thumb")
    val thumb: PhotosPhotoDto? = null

) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, i: Int) {

        out.writeInt(created)
        out.writeInt(id)
        // writeParcelable stores the object's class name ahead of its data. That is why the reader
        // passes a class loader to readParcelable.
        out.writeParcelable(ownerId, i)
        out.writeInt(size)
        out.writeString(title)
        out.writeInt(updated)
        // writeString accepts null, and readString returns null for it, so an absent description
        // survives the round trip.
        out.writeString(description)
        // thumb may be null. writeParcelable writes a null marker in that case, and readParcelable
        // then returns null.
        out.writeParcelable(thumb, i)
    }

    companion object {

        @JvmField
        val CREATOR: Creator<PhotosPhotoAlbumDto> = object : Creator<PhotosPhotoAlbumDto> {

            override fun createFromParcel(parcel: Parcel) = PhotosPhotoAlbumDto(
                created = parcel.readInt(),
                id = parcel.readInt(),
                ownerId = parcel.readParcelable(PhotosPhotoAlbumDto::class.java.classLoader)!!,
                size = parcel.readInt(),
                title = parcel.readString()!!,
                updated = parcel.readInt(),
                description = parcel.readString(),
                thumb = parcel.readParcelable(PhotosPhotoAlbumDto::class.java.classLoader)
            )

            override fun newArray(n: Int) = arrayOfNulls<PhotosPhotoAlbumDto>(n)
        }
    }
}
