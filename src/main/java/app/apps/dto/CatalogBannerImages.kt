/*
 * Holds up to three optional banner strings keyed by a size suffix, each nullable in JSON. They
 * are written as three strings in 240, 480, 960 order and read back by position through CREATOR,
 * and CatalogBanner embeds this layout inline inside its own parcel behind a presence flag.
 */
package app.apps.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class CatalogBannerImages(
    @SerializedName("banner_240")
    val banner240: String? = null,
    @SerializedName("banner_480")
    val banner480: String? = null,
    @SerializedName("banner_960")
    val banner960: String? = null
):Parcelable{
    /**
     * No count or marker is written, so after this call the caller's parcel position sits right
     * after the third string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(banner240)
        parcel.writeString(banner480)
        parcel.writeString(banner960)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CatalogBannerImages) return false

        if (banner240 != other.banner240) return false
        if (banner480 != other.banner480) return false
        if (banner960 != other.banner960) return false

        return true
    }

    /**
     * With all three null the hash is 0; with only banner960 set it equals that string's hash,
     * since the earlier zeros multiply out.
     */
    override fun hashCode(): Int {
        var result = banner240?.hashCode() ?: 0
        result = 31 * result + (banner480?.hashCode() ?: 0)
        result = 31 * result + (banner960?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AppsCatalogBannerImagesDto(banner240=$banner240, banner480=$banner480, banner960=$banner960)"
    }

    companion object CREATOR : Parcelable.Creator<CatalogBannerImages> {
        override fun createFromParcel(parcel: Parcel): CatalogBannerImages {
            return CatalogBannerImages(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<CatalogBannerImages?> {
            return arrayOfNulls(size)
        }
    }
}
