/*
 * Holds an owner cover's data, parsed from JSON by its Gson names: an enabled flag, optional
 * images, crop parameters, an original image and a photo id. It is Parcelable. writeToParcel and
 * createFromParcel must keep the same field order: enabled first, then images, cropParams,
 * originalImage and photoId, with an int flag before each nullable one. Changing the order or a
 * flag in one method without the other misreads every later field.
 */
package app.cover

import android.os.Parcel
import android.os.Parcelable
import com.vk.api.generated.base.dto.BaseBoolIntDto
import com.vk.api.generated.base.dto.BaseImageDto
import com.google.gson.annotations.SerializedName

data class OwnerCover(
    @SerializedName("enabled")
    val enabled: BaseBoolIntDto,
    @SerializedName("images")
    val images: List<BaseImageDto>? = null,
    @SerializedName("crop_params")
    val cropParams: GamesPayload? = null,
    @SerializedName("original_image")
    val originalImage: BaseImageDto? = null,
    @SerializedName("photo_id")
    val photoId: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        enabled.writeToParcel(parcel, flags)
        // Nullable values are written as a presence flag followed by the value
        val images = images
        if (images == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes before the elements so the reader knows how many to read; two images
            // write 1, then 2, then two image records.
            parcel.writeInt(images.size)
            for (image in images) {
                image.writeToParcel(parcel, flags)
            }
        }
        val cropParams = cropParams
        if (cropParams == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cropParams.writeToParcel(parcel, flags)
        }
        val originalImage = originalImage
        if (originalImage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            originalImage.writeToParcel(parcel, flags)
        }
        val photoId = photoId
        if (photoId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(photoId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "BaseOwnerCoverDto(enabled=$enabled, images=$images, cropParams=$cropParams, " +
            "originalImage=$originalImage, photoId=$photoId)"
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android's
     * Parcelable lookup uses.
     */
    companion object CREATOR : Parcelable.Creator<OwnerCover> {
        override fun createFromParcel(parcel: Parcel): OwnerCover {
            val enabled = BaseBoolIntDto.CREATOR.createFromParcel(parcel)
            // A flag of 0 means null; any other value counts as present, so the size and then that
            // many images are read.
            val images = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<BaseImageDto>(size)
                for (index in 0 until size) {
                    list.add(BaseImageDto.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val cropParams = if (parcel.readInt() == 0) null else GamesPayload.CREATOR.createFromParcel(parcel)
            val originalImage = if (parcel.readInt() == 0) null else BaseImageDto.CREATOR.createFromParcel(parcel)
            // The flag and the id are two separate ints, matching the two writes in writeToParcel.
            val photoId = if (parcel.readInt() == 0) null else parcel.readInt()
            return OwnerCover(enabled, images, cropParams, originalImage, photoId)
        }

        override fun newArray(size: Int): Array<OwnerCover?> {
            return arrayOfNulls(size)
        }
    }
}
