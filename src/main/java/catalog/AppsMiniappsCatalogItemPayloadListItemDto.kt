/*
 * Catalog list entry with a required title and section id and an optional logo and color list,
 * mapped by Gson and round-tripped through an Android Parcel in field order.
 */
package catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.teltarex.TeltaRexBaseImageContainerDto

data class AppsMiniappsCatalogItemPayloadListItemDto(
    @SerializedName("title") val title: String,
    @SerializedName("section_id") val sectionId: String,
    @SerializedName("logo") val logo: TeltaRexBaseImageContainerDto?,
    @SerializedName("colors") val colors: List<String>?
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(sectionId)
        // writeParcelable accepts a null logo and marks it as absent, so readParcelable returns
        // null without an extra flag.
        parcel.writeParcelable(logo, flags)
        // A null color list is stored as -1 and read back as null.
        parcel.writeStringList(colors)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppsMiniappsCatalogItemPayloadListItemDto> =
            object : Parcelable.Creator<AppsMiniappsCatalogItemPayloadListItemDto> {
                // The class loader of this DTO is used to resolve the concrete class of the logo
                // while reading.
                override fun createFromParcel(parcel: Parcel): AppsMiniappsCatalogItemPayloadListItemDto {
                    return AppsMiniappsCatalogItemPayloadListItemDto(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readParcelable<TeltaRexBaseImageContainerDto>(
                            AppsMiniappsCatalogItemPayloadListItemDto::class.java.classLoader
                        ),
                        parcel.createStringArrayList()
                    )
                }

                override fun newArray(size: Int): Array<AppsMiniappsCatalogItemPayloadListItemDto?> = arrayOfNulls(size)
            }
    }
}
