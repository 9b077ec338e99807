/*
 * Carries account ban data, the owner name, a message and an access token, read by Gson from
 * snake_case keys and sent through an Android Parcel. writeToParcel and CREATOR handle the three
 * strings in the same fixed order.
 */
package auth

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

/**
 * Информация о блокировке аккаунта.
 *
 * @param memberName Имя владельца аккаунта.
 * @param message Сообщение о блокировке.
 */
data class AuthBanInfoDto(
    @SerializedName("member_name")
    private val memberName: String,
    @SerializedName("message")
    private val message: String,
    @SerializedName("access_token")
    private val accessToken: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here, memberName, message, accessToken, is the order in which createFromParcel
     * passes the values to the constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(memberName)
        writeString(message)
        writeString(accessToken)
    }

    companion object {
        @kotlin.jvm.JvmField
        val CREATOR: Parcelable.Creator<AuthBanInfoDto> = object : Parcelable.Creator<AuthBanInfoDto> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // Every field is non-null, so each readString result is asserted with !!; a parcel
                // that holds a null string in any slot makes unparceling throw.
                AuthBanInfoDto(
                    readString()!!,
                    readString()!!,
                    readString()!!
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<AuthBanInfoDto>(size)
        }
    }
}
