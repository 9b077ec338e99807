/*
 * Describes a home address as up to seven optional parts (building, city, country, district,
 * place, station, street) plus an optional title, for Gson and Parcel use. Every part has the same
 * item type and is written as an int marker: 0 when absent, or 1 followed by the item's id and
 * title. The title string comes last. The creator reads the seven marker-and-item pairs and then
 * the title in the same order, relying on left-to-right argument evaluation.
 */
package account.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AccountHomeDto(
    @SerializedName("building")
    val building: AccountHomeItemDto? = null,
    @SerializedName("city")
    val city: AccountHomeItemDto? = null,
    @SerializedName("country")
    val country: AccountHomeItemDto? = null,
    @SerializedName("district")
    val district: AccountHomeItemDto? = null,
    @SerializedName("place")
    val place: AccountHomeItemDto? = null,
    @SerializedName("station")
    val station: AccountHomeItemDto? = null,
    @SerializedName("street")
    val street: AccountHomeItemDto? = null,
    @SerializedName("title")
    val title: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This field order fixes the parcel layout and must match the creator's argument order.
        // All parts share one type, so a swap would go unnoticed and land data in the wrong field.
        if (building == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            building.writeToParcel(dest, flags)
        }
        if (city == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            city.writeToParcel(dest, flags)
        }
        if (country == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            country.writeToParcel(dest, flags)
        }
        if (district == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            district.writeToParcel(dest, flags)
        }
        if (place == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            place.writeToParcel(dest, flags)
        }
        if (station == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            station.writeToParcel(dest, flags)
        }
        if (street == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            street.writeToParcel(dest, flags)
        }
        // The title is written last with writeString, which handles null itself and needs no
        // marker.
        dest.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountHomeDto> = object : Parcelable.Creator<AccountHomeDto> {
            // For example, with only city set to id 5, the parcel holds 0, then 1, 5 and the city
            // title, then five 0 markers and the title string. The creator rebuilds building as
            // null, city as the item and the other five parts as null.
            override fun createFromParcel(parcel: Parcel) =
                AccountHomeDto(
                    if (parcel.readInt() == 0) null else AccountHomeItemDto.CREATOR.createFromParcel(
                        parcel
                    ),
                    if (parcel.readInt() == 0) null else AccountHomeItemDto.CREATOR.createFromParcel(
                        parcel
                    ),
                    if (parcel.readInt() == 0) null else AccountHomeItemDto.CREATOR.createFromParcel(
                        parcel
                    ),
                    if (parcel.readInt() == 0) null else AccountHomeItemDto.CREATOR.createFromParcel(
                        parcel
                    ),
                    if (parcel.readInt() == 0) null else AccountHomeItemDto.CREATOR.createFromParcel(
                        parcel
                    ),
                    if (parcel.readInt() == 0) null else AccountHomeItemDto.CREATOR.createFromParcel(
                        parcel
                    ),
                    if (parcel.readInt() == 0) null else AccountHomeItemDto.CREATOR.createFromParcel(
                        parcel
                    ),
                    parcel.readString()
                )

            override fun newArray(size: Int) = arrayOfNulls<AccountHomeDto>(size)
        }
    }
}
