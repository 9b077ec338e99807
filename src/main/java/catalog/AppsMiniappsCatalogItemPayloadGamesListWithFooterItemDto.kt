/*
 * Pairs a catalog game with its footer object, both required, mapped by Gson and written to an
 * Android Parcel by delegating to the parcel methods of each nested object.
 */
package catalog

import app.apps.dto.AppsMiniappsCatalogGameDto
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.apps.dto.AppsMiniappsCatalogItemPayloadGamesUserStackDto

data class AppsMiniappsCatalogItemPayloadGamesListWithFooterItemDto(
    @SerializedName("footer") val footer: AppsMiniappsCatalogItemPayloadGamesUserStackDto,
    @SerializedName("payload") val payload: AppsMiniappsCatalogGameDto,
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Footer goes first, and createFromParcel calls the footer creator before the game creator;
     * swapping either order would misparse both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        footer.writeToParcel(parcel, flags)
        payload.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppsMiniappsCatalogItemPayloadGamesListWithFooterItemDto> =
            object : Parcelable.Creator<AppsMiniappsCatalogItemPayloadGamesListWithFooterItemDto> {
                // No presence flags are read, because neither field can be null when written.
                override fun createFromParcel(parcel: Parcel): AppsMiniappsCatalogItemPayloadGamesListWithFooterItemDto {
                    return AppsMiniappsCatalogItemPayloadGamesListWithFooterItemDto(
                        AppsMiniappsCatalogItemPayloadGamesUserStackDto.CREATOR.createFromParcel(parcel),
                        AppsMiniappsCatalogGameDto.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<AppsMiniappsCatalogItemPayloadGamesListWithFooterItemDto?> =
                    arrayOfNulls(size)
            }
    }
}
