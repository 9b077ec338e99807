/*
 * Holds a city id and title and flattens them to a Parcel, writing the id first and then the
 * title; CREATOR reads them back in that same order, so changing either side means changing both.
 */
package app.dto.localization

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DatabaseCityByIdDto(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DatabaseCityByIdDto> {
            override fun createFromParcel(parcel: Parcel) = DatabaseCityByIdDto(
                id = parcel.readInt(),
                title = parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<DatabaseCityByIdDto>(size)
        }
    }
}
