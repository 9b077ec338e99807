/*
 * Holds a promo banner's title, description, background images and button, with value equality,
 * printing and Parcel transfer. writeToParcel writes title, description, the image count, each
 * image and then the button, and createFromParcel reads them back in the same order. Images go
 * through the generic writeParcelable and readParcelable pair, which records each object's class,
 * so a class loader is needed on reading. The button is written and read directly through its own
 * Parcelable code, with no class marker.
 */
package app.apps.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.base.dto.BaseImageDto

class AppsGamesCatalogPromoBannerDto(
    @SerializedName("title") private val title: String,
    @SerializedName("description") private val description: String,
    @SerializedName("background_images") private val backgroundImages: List<BaseImageDto>,
    @SerializedName("button") private val button: CatalogPromoBannerButton
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppsGamesCatalogPromoBannerDto) return false

        if (title != other.title) return false
        if (description != other.description) return false
        if (backgroundImages != other.backgroundImages) return false
        if (button != other.button) return false

        return true
    }

    /**
     * Uses the same four fields as equals, folded with multiplier 31, so equal banners hash
     * equally.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + backgroundImages.hashCode()
        result = 31 * result + button.hashCode()
        return result
    }

    override fun toString(): String {
        return "AppsGamesCatalogPromoBannerDto(" +
                "title=$title, " +
                "description=$description, " +
                "backgroundImages=$backgroundImages, " +
                "button=$button" +
                ")"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(description)
        // The size prefix tells the reader how many images to loop over, so it must stay ahead of
        // the images.
        out.writeInt(backgroundImages.size)
        for (image in backgroundImages) {
            out.writeParcelable(image, flags)
        }
        // Written without a type marker, so the reader must call the button creator directly at
        // exactly this position in the stream.
        button.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<AppsGamesCatalogPromoBannerDto> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): AppsGamesCatalogPromoBannerDto {
            val title = parcel.readString()!!
            val description = parcel.readString()!!
            val backgroundImagesSize = parcel.readInt()
            // The element type is nullable because readParcelable returns a nullable value; when
            // the banner is built, the list is cast to List<BaseImageDto> under the unchecked-cast
            // suppression above.
            val backgroundImages = ArrayList<BaseImageDto?>(backgroundImagesSize)
            for (i in 0 until backgroundImagesSize) {
                backgroundImages.add(
                    parcel.readParcelable<BaseImageDto>(AppsGamesCatalogPromoBannerDto::class.java.classLoader)
                )
            }
            val button = CatalogPromoBannerButton.CREATOR.createFromParcel(parcel)
            return AppsGamesCatalogPromoBannerDto(
                title = title,
                description = description,
                backgroundImages = backgroundImages as List<BaseImageDto>,
                button = button
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<AppsGamesCatalogPromoBannerDto>(size)
    }
}
