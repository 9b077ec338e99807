/*
 * Pairs an integer tier with a required token string and parcels them as an int followed by a
 * string.
 */
package app.auth.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AuthExchangeTokenDto(
    @SerializedName("tier")
    val tier: Int,
    @SerializedName("token")
    val token: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(tier)
        out.writeString(token)
    }

    companion object CREATOR : Parcelable.Creator<AuthExchangeTokenDto> {
        override fun createFromParcel(parcel: Parcel): AuthExchangeTokenDto {
            // Because token is non-nullable, the !! makes reading throw if the parcel holds a null
            // string in the token slot.
            return AuthExchangeTokenDto(
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AuthExchangeTokenDto?> {
            return arrayOfNulls(size)
        }
    }

}
