/*
 * Holds an optional year, month and day and sends them through an Android Parcel, where each
 * nullable Int takes a presence flag.
 */
package auth

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class AuthBirthdayDto(
    @SerializedName("year")
    val year: Int? = null,
    @SerializedName("month")
    val month: Int? = null,
    @SerializedName("day")
    val day: Int? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // A null field writes only 0, and a present one writes 1 and then the value; for example
        // year=1990, month=null, day=5 writes 1, 1990, 0, 1, 5.
        if (year == null) writeInt(0) else { writeInt(1); writeInt(year) }
        if (month == null) writeInt(0) else { writeInt(1); writeInt(month) }
        if (day == null) writeInt(0) else { writeInt(1); writeInt(day) }
    }

    companion object {
        @kotlin.jvm.JvmField
        val CREATOR: Parcelable.Creator<AuthBirthdayDto> = object : Parcelable.Creator<AuthBirthdayDto> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // Each field reads its flag first and reads a value only if the flag is non-zero,
                // so the five ints from that example come back as 1990, null, 5.
                AuthBirthdayDto(
                    if (readInt() == 0) null else readInt(),
                    if (readInt() == 0) null else readInt(),
                    if (readInt() == 0) null else readInt()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<AuthBirthdayDto>(size)
        }
    }
}
