/*
 * Holds sign-up limits, an optional minimum password length and a maximum birth date string, read
 * by Gson and passed through an Android Parcel.
 */
package auth

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class AuthValidateSignupParamsDto(
    @SerializedName("password_min_length")
    val passwordMinLength: Int? = null,
    @SerializedName("birth_date_max")
    private val birthDateMax: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // The nullable Int is written as a flag followed by the value: 8 writes 1, 8, and null
        // writes only 0.
        if (passwordMinLength == null) writeInt(0) else { writeInt(1); writeInt(passwordMinLength) }
        // birthDateMax stays a raw string and is never parsed in this class.
        writeString(birthDateMax)
    }

    companion object {
        @kotlin.jvm.JvmField
        val CREATOR: Parcelable.Creator<AuthValidateSignupParamsDto> = object : Parcelable.Creator<AuthValidateSignupParamsDto> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // The flag is read first, then the length if the flag is set, and then the string;
                // this mirrors the order used by writeToParcel.
                AuthValidateSignupParamsDto(
                    if (readInt() == 0) null else readInt(),
                    readString()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<AuthValidateSignupParamsDto>(size)
        }
    }
}
