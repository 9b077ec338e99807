/*
 * Carries a user's exchange token across a Parcel: the user id goes first as a parcelable, then
 * the token, and CREATOR reads them back in that order.
 */
package app.auth.dto

import android.os.Parcel
import android.os.Parcelable
import com.vk.dto.common.id.UserId
import com.google.gson.annotations.SerializedName

/**
 * One user's exchange token in the reply of the exchange-token request.
 */
data class UserExchangeTokenDto(
    @SerializedName("user_id")
    val userId: UserId,
    @SerializedName("token")
    val token: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(userId, flags)
        out.writeString(token)
    }

    companion object CREATOR : Parcelable.Creator<UserExchangeTokenDto> {
        /**
         * Both reads use !!, so a parcel with a null id or token throws NullPointerException
         * rather than building the object.
         */
        override fun createFromParcel(parcel: Parcel): UserExchangeTokenDto = UserExchangeTokenDto(
            parcel.readParcelable(UserId::class.java.classLoader)!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<UserExchangeTokenDto?> = arrayOfNulls(size)
    }
}
