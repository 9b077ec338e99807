/*
 * Describes a catalog banner as optional text, color strings and a nested image set, all nullable
 * and defaulting to null so JSON may omit any of them. Parcelling writes the four strings, then a
 * presence flag for images followed by the images' own fields inline, and createFromParcel reads
 * them in the same order. Equality and hashing cover every field and treat a null images like any
 * other value.
 */
package app.apps.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class CatalogBanner(
    @SerializedName("background_color")
    val backgroundColor: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("description_color")
    val descriptionColor: String? = null,
    @SerializedName("title_color")
    val titleColor: String? = null,
    @SerializedName("images")
    val images: CatalogBannerImages? = null
):Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(backgroundColor)
        parcel.writeString(description)
        parcel.writeString(descriptionColor)
        parcel.writeString(titleColor)
        // The flag is needed because the nested images are written without a class name or null
        // marker of their own.
        if (images == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Writes the image fields straight into this parcel, so the reader must call
            // CatalogBannerImages.createFromParcel at exactly this point.
            images.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CatalogBanner) return false

        if (backgroundColor != other.backgroundColor) return false
        if (description != other.description) return false
        if (descriptionColor != other.descriptionColor) return false
        if (titleColor != other.titleColor) return false
        if (images != other.images) return false

        return true
    }

    override fun hashCode(): Int {
        var result = backgroundColor?.hashCode() ?: 0
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (descriptionColor?.hashCode() ?: 0)
        result = 31 * result + (titleColor?.hashCode() ?: 0)
        result = 31 * result + (images?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AppsCatalogBannerDto(backgroundColor=$backgroundColor, description=$description, descriptionColor=$descriptionColor, titleColor=$titleColor, images=$images)"
    }

    companion object CREATOR : Parcelable.Creator<CatalogBanner> {
        override fun createFromParcel(parcel: Parcel): CatalogBanner {
            // Example: a banner with only a description reads null, the text, null, null and then
            // flag 0, so images becomes null and nothing more is read; any nonzero flag means
            // image fields follow.
            return CatalogBanner(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { CatalogBannerImages.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<CatalogBanner?> {
            return arrayOfNulls(size)
        }
    }
}
