/*
 * Catalog payload that carries a typed list of mini apps plus an optional section id, mapped from
 * JSON by Gson and passed between Android components as a Parcel. writeToParcel and
 * createFromParcel must handle fields in the same order: type, then app count, then each app, then
 * section id.
 */
package catalog

import app.apps.dto.AppsMiniappsCatalogAppDto
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.apps.dto.AppsMiniappsCatalogItemPayloadAppsTypeDto

data class AppsMiniappsCatalogItemPayloadAppsDto(
    @SerializedName("type") val type: AppsMiniappsCatalogItemPayloadAppsTypeDto,
    @SerializedName("apps") val apps: List<AppsMiniappsCatalogAppDto>,
    @SerializedName("section_id") val sectionId: String?
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        type.writeToParcel(parcel, flags)
        // Writing the count first tells the reader how many app records follow, and an empty list
        // writes only 0.
        parcel.writeInt(apps.size)
        for (app in apps) {
            app.writeToParcel(parcel, flags)
        }
        parcel.writeString(sectionId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppsMiniappsCatalogItemPayloadAppsDto> =
            object : Parcelable.Creator<AppsMiniappsCatalogItemPayloadAppsDto> {
                override fun createFromParcel(parcel: Parcel): AppsMiniappsCatalogItemPayloadAppsDto {
                    val type = AppsMiniappsCatalogItemPayloadAppsTypeDto.CREATOR.createFromParcel(parcel)
                    // Rebuilds the list from the stored count; for example, a count of 3 reads
                    // three app records before the section id.
                    val count = parcel.readInt()
                    val apps = ArrayList<AppsMiniappsCatalogAppDto>(count)
                    for (index in 0 until count) {
                        apps.add(AppsMiniappsCatalogAppDto.CREATOR.createFromParcel(parcel))
                    }
                    val sectionId = parcel.readString()
                    return AppsMiniappsCatalogItemPayloadAppsDto(type, apps, sectionId)
                }

                override fun newArray(size: Int): Array<AppsMiniappsCatalogItemPayloadAppsDto?> = arrayOfNulls(size)
            }
    }
}
