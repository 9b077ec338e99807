/*
 * Holds a user's optional phone, two photo fields and first and last name, filled by Gson from the
 * annotated keys. They are parcelled as five strings in declaration order, and createFromParcel
 * reads them back by position. The two methods must therefore list the fields in the same
 * sequence, and null values pass through unchanged.
 */
package app.auth.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AuthCodeAuthUserDto(
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("photo_50")
    val photo50: String? = null,
    @SerializedName("photo_200")
    val photo200: String? = null,
    @SerializedName("first_name")
    val firstName: String? = null,
    @SerializedName("last_name")
    val lastName: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Swapping any two writes here without mirroring the change in createFromParcel would silently
     * exchange values, for example firstName and lastName.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(phone)
        out.writeString(photo50)
        out.writeString(photo200)
        out.writeString(firstName)
        out.writeString(lastName)
    }

    companion object CREATOR : Parcelable.Creator<AuthCodeAuthUserDto> {
        override fun createFromParcel(parcel: Parcel): AuthCodeAuthUserDto {
            return AuthCodeAuthUserDto(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AuthCodeAuthUserDto?> {
            return arrayOfNulls(size)
        }
    }

}
