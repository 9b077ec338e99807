/*
 * Carries a tariff's hour, month and year prices and plan ids across Android Parcel boundaries,
 * writing fields in one fixed order and reading them back in that same order through the static
 * CREATOR field that Parcelable requires.
 */
package games.my.cloud.feature_tariff.picker

import android.os.Parcel
import android.os.Parcelable

data class TariffInfoData(
    val id: String,
    val priceHourSale: String?,
    val priceMonthSale: String?,
    val priceYearSale: String?,
    val priceHourFix: String,
    val priceMonthFix: String,
    val priceYearFix: String,
    val hourId: String,
    val monthId: String,
    val yearId: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The field order here must match createFromParcel exactly, because Parcel strings are read
     * back by position; reordering either side shifts every later value into the wrong property.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(id)
            writeString(priceHourSale)
            writeString(priceMonthSale)
            writeString(priceYearSale)
            writeString(priceHourFix)
            writeString(priceMonthFix)
            writeString(priceYearFix)
            writeString(hourId)
            writeString(monthId)
            writeString(yearId)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TariffInfoData> = TariffInfoDataCreator()
    }

    class TariffInfoDataCreator : Parcelable.Creator<TariffInfoData> {
        override fun createFromParcel(parcel: Parcel): TariffInfoData {
            // The three sale prices may come back null; every other field is forced non-null with
            // !!, so a parcel holding null in any of those slots throws NullPointerException.
            return TariffInfoData(
                id = parcel.readString()!!,
                priceHourSale = parcel.readString(),
                priceMonthSale = parcel.readString(),
                priceYearSale = parcel.readString(),
                priceHourFix = parcel.readString()!!,
                priceMonthFix = parcel.readString()!!,
                priceYearFix = parcel.readString()!!,
                hourId = parcel.readString()!!,
                monthId = parcel.readString()!!,
                yearId = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TariffInfoData?> = arrayOfNulls(size)
    }
}
