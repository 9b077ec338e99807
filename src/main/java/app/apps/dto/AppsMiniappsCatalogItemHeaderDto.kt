/*
 * Holds a catalog block header made of a required title, an optional subtitle and an optional
 * button, and parcels it for Android. The nested DTOs write their fields straight into this parcel
 * instead of through writeParcelable. Each optional part is therefore preceded by an int presence
 * flag, and CREATOR must read in the same sequence: title, flag, subtitle, flag, button.
 */
package app.apps.dto

import android.os.Parcel
import android.os.Parcelable
import app.teltarex.TeltaRexBaseButtonDto
import app.teltarex.TeltaRexBaseTitleDto
import com.google.gson.annotations.SerializedName

/**
 * @param [title] Заголовок блока
 * @param [subtitle] Подзаголовок блока
 * @param [button] Кнопка блока
 */
data class AppsMiniappsCatalogItemHeaderDto(
    @SerializedName("title")
    private val title: TeltaRexBaseTitleDto,
    @SerializedName("subtitle")
    private val subtitle: TeltaRexBaseTitleDto? = null,
    @SerializedName("button")
    private val button: TeltaRexBaseButtonDto? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The title is required, so it has no flag and its fields open the parcel.
        title.writeToParcel(parcel, flags)
        // A flag of 0 marks a missing subtitle. A flag of 1 means the subtitle's fields follow.
        if (subtitle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            subtitle.writeToParcel(parcel, flags)
        }
        if (button == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            button.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppsMiniappsCatalogItemHeaderDto> =
            object : Parcelable.Creator<AppsMiniappsCatalogItemHeaderDto> {
                override fun createFromParcel(parcel: Parcel): AppsMiniappsCatalogItemHeaderDto {
                    return AppsMiniappsCatalogItemHeaderDto(
                        TeltaRexBaseTitleDto.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else TeltaRexBaseTitleDto.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() != 0) TeltaRexBaseButtonDto.CREATOR.createFromParcel(parcel) else null
                    )
                }

                override fun newArray(size: Int): Array<AppsMiniappsCatalogItemHeaderDto?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
