/*
 * Wraps an optional list of user exchange token entries and parcels it with a presence marker, a
 * count and then each item's own parcel data. createFromParcel reads the marker first and only
 * then the count. This keeps a null list and an empty list distinct: null writes 0, while an empty
 * list writes 1 then 0.
 */
package app.auth.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AuthGetExchangeTokenResponseDto(
    @SerializedName("users_exchange_tokens")
    val usersExchangeTokens: List<UserExchangeTokenDto>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null list is written as 0; otherwise 1, the size and the items
        if (usersExchangeTokens == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(usersExchangeTokens.size)
            for (item in usersExchangeTokens) {
                item.writeToParcel(out, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<AuthGetExchangeTokenResponseDto> {
        override fun createFromParcel(parcel: Parcel): AuthGetExchangeTokenResponseDto {
            // This is a local val assigned in exactly one branch, so the compiler checks that it
            // is set once on both paths.
            val usersExchangeTokens: ArrayList<UserExchangeTokenDto>?
            if (parcel.readInt() == 0) {
                usersExchangeTokens = null
            } else {
                val count = parcel.readInt()
                usersExchangeTokens = ArrayList(count)
                repeat(count) {
                    usersExchangeTokens.add(UserExchangeTokenDto.CREATOR.createFromParcel(parcel))
                }
            }
            return AuthGetExchangeTokenResponseDto(
                usersExchangeTokens
            )
        }

        override fun newArray(size: Int): Array<AuthGetExchangeTokenResponseDto?> {
            return arrayOfNulls(size)
        }
    }

}
