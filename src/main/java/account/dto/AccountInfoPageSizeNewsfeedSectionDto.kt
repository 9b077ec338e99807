/*
 * Holds two optional integer settings, first and default, and parcels each as a presence int plus
 * the value when present. The private constructor reads in the order writeToParcel writes, so a
 * section with first = 20 and default null takes three ints: 1, 20, 0.
 */
package account.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AccountInfoPageSizeNewsfeedSectionDto(
    @SerializedName("first")
    private val first: Int? = null,
    @SerializedName("default")
    private val default: Int? = null
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        first = if (parcel.readInt() == 0) null else parcel.readInt().toInt(),
        default = if (parcel.readInt() == 0) null else parcel.readInt().toInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (first == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(first)
        }
        if (default == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(default)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccountInfoPageSizeNewsfeedSectionDto?> {
        override fun createFromParcel(parcel: Parcel): AccountInfoPageSizeNewsfeedSectionDto {
            return AccountInfoPageSizeNewsfeedSectionDto(parcel)
        }

        override fun newArray(size: Int): Array<AccountInfoPageSizeNewsfeedSectionDto?> {
            return arrayOfNulls(size)
        }
    }
}
