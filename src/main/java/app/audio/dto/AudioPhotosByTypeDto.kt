/*
 * Pairs a type string with a non-null list of BaseImageDto images. Gson fills it, and it is
 * written to a Parcel as the type, then the list size, then each image in order.
 */
package app.audio.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.base.dto.BaseImageDto

class AudioPhotosByTypeDto(
    @SerializedName("type")
    private val type: String,
    @SerializedName("photo")
    private val photo: List<BaseImageDto>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AudioPhotosByTypeDto) return false
        if (type != other.type) return false
        if (photo != other.photo) return false
        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + photo.hashCode()
        return result
    }

    override fun toString(): String {
        return "AudioPhotosByTypeDto(type=$type, photo=$photo)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        // The list is never null, so only its size precedes the elements
        out.writeInt(photo.size)
        val iterator = photo.iterator()
        while (iterator.hasNext()) {
            // Images are written inline through their own writeToParcel, so the reader rebuilds
            // them with BaseImageDto.CREATOR rather than readParcelable.
            iterator.next().writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<AudioPhotosByTypeDto> {
        override fun createFromParcel(parcel: Parcel): AudioPhotosByTypeDto {
            val type: String? = parcel.readString()
            // The count is read before the list is built so it can size the ArrayList. For a list
            // of three images, the parcel holds the type, then 3, then three image records.
            val n1 = parcel.readInt()
            return AudioPhotosByTypeDto(
                type!!, ArrayList<BaseImageDto>(n1).apply {
                    var ns =0
                    while (ns != n1) {
                        add(BaseImageDto.CREATOR.createFromParcel(parcel))
                        ns++
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<AudioPhotosByTypeDto?> {
            return arrayOfNulls(size)
        }
    }
}
