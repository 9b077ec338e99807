/*
 * Holds a webview access token and its expires_in integer, taken from JSON by Gson, and parcels
 * them as a string followed by an int.
 */
package app.auth.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RefreshWebviewAccessTokenDto(
    @SerializedName("token")
    val token: String,

    @SerializedName("expires_in")
    val expiresIn: Int
) : Parcelable {
    override fun toString() =
        "AuthRefreshWebviewAccessTokenDto(token=$token, " +
                "expiresIn=$expiresIn)"

    override fun describeContents() =
        0

    override fun writeToParcel(parcel: Parcel, i: Int) = parcel.run {
        writeString(token)
        writeInt(expiresIn)
    }

    class Creator : Parcelable.Creator<RefreshWebviewAccessTokenDto> {
        /**
         * Reading mirrors the write order of token then expiresIn. The token is asserted non-null
         * because the property is non-nullable, so a null string slot throws here instead of
         * building the object.
         */
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            RefreshWebviewAccessTokenDto(
                token = readString()!!,
                expiresIn = readInt(),
            )
        }

        override fun newArray(size: Int): Array<RefreshWebviewAccessTokenDto?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RefreshWebviewAccessTokenDto> = Creator()
    }
}
