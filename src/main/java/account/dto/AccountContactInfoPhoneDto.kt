/*
 * Pairs a phone number string with its privacy setting for Gson JSON and for Parcel transfer. The
 * number is written first, and the privacy setting then writes its own fields into the same
 * parcel.
 */
package account.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.account.dto.AccountPrivacySettingDto

data class AccountContactInfoPhoneDto(
    /**
     * Phone number
     */
    @SerializedName("value")
    val `value`: String,
    @SerializedName("privacy")
    val privacy: AccountPrivacySettingDto
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
        privacy.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountContactInfoPhoneDto> = object :
            Parcelable.Creator<AccountContactInfoPhoneDto> {
            // Reads in write order. The !! throws NullPointerException if the string slot held
            // null, which matches the non-null value field.
            override fun createFromParcel(parcel: Parcel) =
                AccountContactInfoPhoneDto(
                    parcel.readString()!!,
                    AccountPrivacySettingDto.CREATOR.createFromParcel(parcel)
                )

            override fun newArray(size: Int) = arrayOfNulls<AccountContactInfoPhoneDto>(size)
        }
    }
}
