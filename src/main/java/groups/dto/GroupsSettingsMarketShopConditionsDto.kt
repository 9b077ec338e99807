/*
 * Bundles a market shop's conditions, made of a list of buttons, a fields object and a header, for
 * Gson parsing and Parcel transport. writeToParcel writes the button count, each button, the
 * fields and then the header. createFromParcel rebuilds the list first, then reads fields and
 * header in that order.
 */
package groups.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.cover.DonutButton
import app.market.MarketShopFieldsDto

data class GroupsSettingsMarketShopConditionsDto(
    @SerializedName("buttons")
    val buttons: List<DonutButton>,
    @SerializedName("fields")
    val fields: MarketShopFieldsDto,
    @SerializedName("header")
    val header: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        // The list is non-null, so no presence flag is written; the count alone tells the reader
        // how many DonutButton records follow, and an empty list writes only 0.
        writeInt(buttons.size)
        for (button in buttons) {
            button.writeToParcel(dest, flags)
        }
        fields.writeToParcel(dest, flags)
        writeString(header)
    }

    companion object CREATOR : Parcelable.Creator<GroupsSettingsMarketShopConditionsDto> {
        override fun createFromParcel(source: Parcel): GroupsSettingsMarketShopConditionsDto = with(source) {
            // The button count and items come first in the parcel, so they must be read before
            // fields and header.
            val size = readInt()
            val list = ArrayList<DonutButton>(size)
            for (index in 0 until size) {
                list.add(DonutButton.CREATOR.createFromParcel(source))
            }
            GroupsSettingsMarketShopConditionsDto(
                buttons = list,
                fields = MarketShopFieldsDto.CREATOR.createFromParcel(source),
                header = readString()!!
            )
        }

        override fun newArray(size: Int): Array<GroupsSettingsMarketShopConditionsDto?> {
            return arrayOfNulls(size)
        }
    }
}
