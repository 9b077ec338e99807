/*
 * Holds a registration screen's title and subtitle and carries them through a Parcel.
 * writeToParcel writes both strings, and CREATOR reads them back in the same order.
 */
package app.auth.factors

import android.os.Parcel
import android.os.Parcelable

data class ConsciousRegistrationScreenData(
    val title: String,
    val subtitle: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(subtitle)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ConsciousRegistrationScreenData> {
            override fun createFromParcel(parcel: Parcel): ConsciousRegistrationScreenData {
                // Reads title before subtitle to match the write order. A null string read here
                // makes the non-null assertion throw a NullPointerException.
                return ConsciousRegistrationScreenData(
                    title = parcel.readString()!!,
                    subtitle = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ConsciousRegistrationScreenData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
