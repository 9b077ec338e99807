/*
 * Holds an access token string and its expires_in integer from the JSON response, and parcels them
 * as a string followed by an int.
 */
package app.auth.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RefreshAccessTokenDto(
    @SerializedName("token")
    val token: String,

    @SerializedName("expires_in")
    val expiresIn: Int,
) : Parcelable {
    override fun toString() =
        "AuthRefreshAccessTokenDto(token=$token, " +
                "expiresIn=$expiresIn)"

    override fun describeContents() =
        0

    override fun writeToParcel(parcel: Parcel, i: Int) = parcel.run {
        writeString(token)
        writeInt(expiresIn)
    }

    class Creator : Parcelable.Creator<RefreshAccessTokenDto> {
        /**
         * Fields must be read back in write order. The non-null assertion on readString throws if
         * the parcel holds null where the token should be, since token is non-nullable.
         */
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            RefreshAccessTokenDto(
                token = readString()!!,
                expiresIn = readInt(),
            )
        }

        override fun newArray(size: Int): Array<RefreshAccessTokenDto?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RefreshAccessTokenDto> = Creator()
    }
}
