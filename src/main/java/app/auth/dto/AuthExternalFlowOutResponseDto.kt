/*
 * Holds a required superAppToken and an optional redirectUrl, parcelled as two strings in that
 * order.
 */
package app.auth.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AuthExternalFlowOutResponseDto(
    @SerializedName("super_app_token")
    val superAppToken: String,
    @SerializedName("redirect_url")
    val redirectUrl: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeString also records a null redirectUrl, so neither value needs a separate presence
     * marker.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(superAppToken)
        out.writeString(redirectUrl)
    }

    companion object CREATOR : Parcelable.Creator<AuthExternalFlowOutResponseDto> {
        override fun createFromParcel(parcel: Parcel): AuthExternalFlowOutResponseDto {
            // A null first string makes reading throw because of !!, while a null second string
            // simply becomes a null redirectUrl.
            return AuthExternalFlowOutResponseDto(
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AuthExternalFlowOutResponseDto?> {
            return arrayOfNulls(size)
        }
    }

}
