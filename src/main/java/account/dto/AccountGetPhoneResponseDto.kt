/*
 * Carries a phone number, two optional validation ints and an optional sign, decoded by Gson and
 * passed as a Parcelable. The parcel puts the phone number first, but the constructor lists it
 * third, so the creator reads into locals before building the object. hashCode and toString are
 * written by hand in parcel order, while equals stays the data-class version over the same four
 * properties.
 */
package account.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AccountGetPhoneResponseDto(
    @SerializedName("phone_validated")
    val phoneValidated: Int?,
    @SerializedName("phone_partial_validated")
    val phonePartialValidated: Int?,
    /**
     * Phone number
     */
    @SerializedName("phone_number")
    val phoneNumber: String,
    @SerializedName("sign")
    val sign: String?
) : Parcelable {
    // Hash and text start with the phone number, not with the constructor's first parameter
    override fun hashCode(): Int {
        var result = phoneNumber.hashCode()
        result = result * 31 + (phoneValidated?.hashCode() ?: 0)
        result = result * 31 + (phonePartialValidated?.hashCode() ?: 0)
        result = result * 31 + (sign?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "AccountGetPhoneResponseDto(phoneNumber=$phoneNumber, phoneValidated=$phoneValidated, " +
            "phonePartialValidated=$phonePartialValidated, sign=$sign)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(phoneNumber)
        // A nullable Int needs a 0/1 marker because writeInt has no null form. For example,
        // phoneValidated = 1 writes 1 then 1, and null writes a single 0.
        if (phoneValidated == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(phoneValidated)
        }
        if (phonePartialValidated == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(phonePartialValidated)
        }
        dest.writeString(sign)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountGetPhoneResponseDto> = object :
            Parcelable.Creator<AccountGetPhoneResponseDto> {
            // The locals keep the reads in parcel order. Reading inline in constructor order would
            // read the phone number string where the marker int is expected.
            override fun createFromParcel(parcel: Parcel): AccountGetPhoneResponseDto {
                val phoneNumber = parcel.readString()!!
                val phoneValidated = if (parcel.readInt() == 0) null else parcel.readInt()
                val phonePartialValidated = if (parcel.readInt() == 0) null else parcel.readInt()
                val sign = parcel.readString()
                return AccountGetPhoneResponseDto(
                    phoneValidated,
                    phonePartialValidated,
                    phoneNumber,
                    sign
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<AccountGetPhoneResponseDto>(size)
        }
    }
}
