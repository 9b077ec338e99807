/*
 * One entry in a horizontal list of catalog categories, holding a title and the section id it
 * points to, mapped by Gson and copied through an Android Parcel.
 */
package catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AppsMiniappsCatalogItemPayloadCategoriesHorizontalListItemDto(
    @SerializedName("title") val title: String,
    @SerializedName("section_id") val sectionId: String
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Title is written before sectionId, and createFromParcel must read them in that same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(sectionId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppsMiniappsCatalogItemPayloadCategoriesHorizontalListItemDto> =
            object : Parcelable.Creator<AppsMiniappsCatalogItemPayloadCategoriesHorizontalListItemDto> {
                // Both fields are required, so a null string read back from the parcel fails at
                // !!.
                override fun createFromParcel(parcel: Parcel): AppsMiniappsCatalogItemPayloadCategoriesHorizontalListItemDto {
                    return AppsMiniappsCatalogItemPayloadCategoriesHorizontalListItemDto(
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<AppsMiniappsCatalogItemPayloadCategoriesHorizontalListItemDto?> =
                    arrayOfNulls(size)
            }
    }
}
