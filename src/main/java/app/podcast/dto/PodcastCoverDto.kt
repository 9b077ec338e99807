/*
 * Holds the photo size entries of a podcast cover, read by Gson from the "sizes" key, and writes
 * them to an Android Parcel and rebuilds them from one.
 */
package app.podcast.dto

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import photos.dto.PhotosPhotoSizesDto

data class PodcastCoverDto(

    @SerializedName("sizes")
    val sizes: List<PhotosPhotoSizesDto>? = null

) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {

        val sizes = this.sizes
        // The layout is a presence flag (0 for null, 1 otherwise), then the count, then each
        // item's own data; two items give 1, 2, item, item. An empty list writes 1, 0 and reads
        // back as an empty list, not null.
        if (sizes == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(sizes.size)
            for (item in sizes) {
                item.writeToParcel(dest, flags)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    companion object CREATOR : Parcelable.Creator<PodcastCoverDto> {
        override fun createFromParcel(parcel: Parcel): PodcastCoverDto {
            return PodcastCoverDto(
                sizes = when (parcel.readInt()) {
                    0 -> null
                    else -> ArrayList<PhotosPhotoSizesDto>().also {
                        // The count is read once, when the range is built, before any item is
                        // read.
                        for (i in 0 until parcel.readInt()) {
                            it.add(PhotosPhotoSizesDto.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<PodcastCoverDto?>(size)
    }
}
