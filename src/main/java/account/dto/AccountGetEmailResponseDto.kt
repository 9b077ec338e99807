/*
 * Carries an email address and an optional sign from Gson JSON and across Parcels as two strings,
 * email first.
 */
package account.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AccountGetEmailResponseDto(
    /**
     * email address
     */
    @SerializedName("email")
    val email: String,
    @SerializedName("sign")
    val sign: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
        dest.writeString(sign)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountGetEmailResponseDto> = object :
            Parcelable.Creator<AccountGetEmailResponseDto> {
            // The first string is the required email, so a null there throws through !!; sign may
            // come back as null.
            override fun createFromParcel(parcel: Parcel) =
                AccountGetEmailResponseDto(parcel.readString()!!, parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<AccountGetEmailResponseDto>(size)
        }
    }
}
