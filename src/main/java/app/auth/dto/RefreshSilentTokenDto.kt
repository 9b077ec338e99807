/*
 * Holds a silent token with its expires_in value and uuid, mapped from JSON by Gson. It parcels
 * them as a string, an int and a string, in that order.
 */
package app.auth.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RefreshSilentTokenDto(
    @SerializedName("token")
    val token: String,

    @SerializedName("expires_in")
    val expiresIn: Int,

    @SerializedName("uuid")
    val uuid: String
) : Parcelable {
    override fun toString() =
        "AuthRefreshSilentTokenDto(token=$token, " +
                "expiresIn=$expiresIn, " +
                "uuid=$uuid)"

    override fun describeContents() =
        0

    override fun writeToParcel(parcel: Parcel, i: Int) = parcel.run {
        writeString(token)
        writeInt(expiresIn)
        writeString(uuid)
    }

    class Creator : Parcelable.Creator<RefreshSilentTokenDto> {
        /**
         * The read order of string, int, string mirrors writeToParcel, and swapping any two writes
         * would misread every later field. Both strings are asserted non-null, so a null in either
         * slot throws.
         */
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            RefreshSilentTokenDto(
                token = readString()!!,
                expiresIn = readInt(),
                uuid = readString()!!
            )
        }

        override fun newArray(size: Int): Array<RefreshSilentTokenDto?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RefreshSilentTokenDto> = Creator()
    }
}
