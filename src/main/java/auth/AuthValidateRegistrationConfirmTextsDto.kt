/*
 * Holds an optional title and subtitle for a registration confirmation, read by Gson and carried
 * through an Android Parcel as two nullable strings.
 */
package auth

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class AuthValidateRegistrationConfirmTextsDto(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("subtitle")
    val subtitle: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(title)
        // Parcel strings can be null, so no presence flag is needed here, unlike the nullable Int
        // fields in the sibling DTOs.
        writeString(subtitle)
    }

    companion object {
        @kotlin.jvm.JvmField
        val CREATOR: Parcelable.Creator<AuthValidateRegistrationConfirmTextsDto> = object : Parcelable.Creator<AuthValidateRegistrationConfirmTextsDto> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // The first string read becomes title and the second becomes subtitle, matching
                // the write order; swapping either side would exchange the texts.
                AuthValidateRegistrationConfirmTextsDto(
                    readString(),
                    readString()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<AuthValidateRegistrationConfirmTextsDto>(size)
        }
    }
}
