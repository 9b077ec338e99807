/*
 * Catalog card payload with a required app, title, background image and colors, plus an optional
 * panel, subtitle and section id. It maps from JSON through Gson and round-trips through an
 * Android Parcel. createFromParcel must consume fields in exactly the order writeToParcel emits
 * them, or every later field is misread.
 */
package catalog

import app.apps.dto.AppsMiniappsCatalogAppDto
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.apps.dto.AppsMiniappsCatalogItemPayloadCardTypeDto
import app.teltarex.TeltaRexBaseImageContainerDto

data class AppsMiniappsCatalogItemPayloadCardDto(
    @SerializedName("type") val type: AppsMiniappsCatalogItemPayloadCardTypeDto,
    @SerializedName("background_image") val backgroundImage: TeltaRexBaseImageContainerDto,
    @SerializedName("title") val title: AppsMiniappsCatalogItemTextDto,
    @SerializedName("background_color") val backgroundColor: List<String>,
    @SerializedName("app") val app: AppsMiniappsCatalogAppDto,
    @SerializedName("panel") val panel: AppsMiniappsCatalogItemPayloadCardPanelDto?,
    @SerializedName("subtitle") val subtitle: AppsMiniappsCatalogItemTextDto?,
    @SerializedName("section_id") val sectionId: String?
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        type.writeToParcel(parcel, flags)
        // writeParcelable also records the concrete class name, so the reader must pass a class
        // loader to resolve it.
        parcel.writeParcelable(backgroundImage, flags)
        title.writeToParcel(parcel, flags)
        parcel.writeStringList(backgroundColor)
        app.writeToParcel(parcel, flags)
        // A 0 or 1 presence flag comes before each optional nested object, and the reader checks
        // this flag before deciding whether to parse a panel.
        if (panel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            panel.writeToParcel(parcel, flags)
        }
        // Subtitle uses the same flag scheme; the reader tests != 0 instead of == 0, which is
        // equivalent.
        if (subtitle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            subtitle.writeToParcel(parcel, flags)
        }
        parcel.writeString(sectionId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppsMiniappsCatalogItemPayloadCardDto> =
            object : Parcelable.Creator<AppsMiniappsCatalogItemPayloadCardDto> {
                override fun createFromParcel(parcel: Parcel): AppsMiniappsCatalogItemPayloadCardDto {
                    // Arguments follow the write order, and the !! calls assert that the required
                    // image and color list were written non-null; if either is absent, reading
                    // throws here.
                    return AppsMiniappsCatalogItemPayloadCardDto(
                        AppsMiniappsCatalogItemPayloadCardTypeDto.CREATOR.createFromParcel(parcel),
                        parcel.readParcelable<TeltaRexBaseImageContainerDto>(
                            AppsMiniappsCatalogItemPayloadCardDto::class.java.classLoader
                        )!!,
                        AppsMiniappsCatalogItemTextDto.CREATOR.createFromParcel(parcel),
                        parcel.createStringArrayList()!!,
                        AppsMiniappsCatalogAppDto.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else AppsMiniappsCatalogItemPayloadCardPanelDto.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() != 0) AppsMiniappsCatalogItemTextDto.CREATOR.createFromParcel(parcel) else null,
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<AppsMiniappsCatalogItemPayloadCardDto?> = arrayOfNulls(size)
            }
    }
}
