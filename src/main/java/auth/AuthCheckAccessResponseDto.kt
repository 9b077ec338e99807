/*
 * Wraps the single token string that Gson reads from "token" and carries it through an Android
 * Parcel.
 */
package auth

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class AuthCheckAccessResponseDto(
    @SerializedName("token")
    val token: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
    }

    companion object {
        @kotlin.jvm.JvmField
        val CREATOR: Parcelable.Creator<AuthCheckAccessResponseDto> = object : Parcelable.Creator<AuthCheckAccessResponseDto> {
            // The token is declared non-null, so a null read from the parcel throws at the !!
            // assertion.
            override fun createFromParcel(parcel: Parcel) = AuthCheckAccessResponseDto(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<AuthCheckAccessResponseDto>(size)
        }
    }
}
