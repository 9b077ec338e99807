/*
 * Address DTO that Gson maps from id and full_address and that can also travel in a Parcel.
 * writeToParcel and the creator must use the same field order: int id first, then the fullAddress
 * string.
 */
package identity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IdentityAddressResponseDto(
    @SerializedName("id") val id: Int,
    @SerializedName("full_address") val fullAddress: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(fullAddress)
    }

    internal class IdentityAddressCreator : Parcelable.Creator<IdentityAddressResponseDto> {
        override fun createFromParcel(parcel: Parcel): IdentityAddressResponseDto {
            // Reads in write order; the non-null assertion requires that a string was written, as
            // writeToParcel always does for the non-null fullAddress.
            return IdentityAddressResponseDto(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<IdentityAddressResponseDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IdentityAddressResponseDto> = IdentityAddressCreator()
    }
}
