/*
 * Pairs a required button title with the action it triggers. Its parcel holds the title followed
 * directly by CatalogBaseAction's own layout, which is written and read through that class's
 * methods rather than writeParcelable, so no class name is stored.
 */
package app.apps.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class CatalogPromoBannerButton(
    @SerializedName("title")
    private val title: String,
    @SerializedName("action")
    private val action: CatalogBaseAction
):Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // Because the action is written inline, createFromParcel must call
        // CatalogBaseAction.createFromParcel right after reading the title.
        action.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CatalogPromoBannerButton) return false

        if (title != other.title) return false
        if (action != other.action) return false

        return true
    }

    /**
     * Combines the title hash with the action's hash, which itself covers the type, the launch
     * parameters and the url.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + action.hashCode()
        return result
    }

    override fun toString(): String {
        return "AppsCatalogPromoBannerButtonDto(title=$title, action=$action)"
    }

    companion object CREATOR : Parcelable.Creator<CatalogPromoBannerButton> {
        override fun createFromParcel(parcel: Parcel): CatalogPromoBannerButton {
            return CatalogPromoBannerButton(parcel.readString()!!, CatalogBaseAction.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<CatalogPromoBannerButton?> {
            return arrayOfNulls(size)
        }
    }
}
