/*
 * Optional panel on a catalog card, with a required title and background colors and an optional
 * subtitle, arrow colors and button, written to a Parcel in field order.
 */
package catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.teltarex.TeltaRexBaseButtonDto

data class AppsMiniappsCatalogItemPayloadCardPanelDto(
    @SerializedName("title") val title: AppsMiniappsCatalogItemTextDto,
    @SerializedName("background_color") val backgroundColor: List<String>,
    @SerializedName("subtitle") val subtitle: AppsMiniappsCatalogItemTextDto?,
    @SerializedName("arrow_color") val arrowColor: List<String>?,
    @SerializedName("button") val button: TeltaRexBaseButtonDto?
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        title.writeToParcel(parcel, flags)
        // An empty color list writes a count of 0 and reads back as an empty list.
        parcel.writeStringList(backgroundColor)
        // A 0 or 1 flag comes before each optional object, so the reader knows whether a body
        // follows.
        if (subtitle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            subtitle.writeToParcel(parcel, flags)
        }
        // For a null list, writeStringList writes -1 and createStringArrayList then returns null,
        // so arrowColor needs no extra flag.
        parcel.writeStringList(arrowColor)
        if (button == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            button.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppsMiniappsCatalogItemPayloadCardPanelDto> =
            object : Parcelable.Creator<AppsMiniappsCatalogItemPayloadCardPanelDto> {
                override fun createFromParcel(parcel: Parcel): AppsMiniappsCatalogItemPayloadCardPanelDto {
                    // Reads in write order; only backgroundColor is forced non-null with !!, while
                    // the arrow color list may come back null.
                    return AppsMiniappsCatalogItemPayloadCardPanelDto(
                        AppsMiniappsCatalogItemTextDto.CREATOR.createFromParcel(parcel),
                        parcel.createStringArrayList()!!,
                        if (parcel.readInt() == 0) null else AppsMiniappsCatalogItemTextDto.CREATOR.createFromParcel(parcel),
                        parcel.createStringArrayList(),
                        if (parcel.readInt() != 0) TeltaRexBaseButtonDto.CREATOR.createFromParcel(parcel) else null
                    )
                }

                override fun newArray(size: Int): Array<AppsMiniappsCatalogItemPayloadCardPanelDto?> = arrayOfNulls(size)
            }
    }
}
