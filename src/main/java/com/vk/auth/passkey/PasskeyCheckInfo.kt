/*
 * Parcelable bundle of what the passkey check screen needs: login, session id, fallback
 * alternative, web screen and whether the login is a phone. writeToParcel and createFromParcel
 * must keep the same field order, because the fields are read back by position. The web screen
 * travels as its enum name and the flag travels as 1 or 0.
 */
package com.vk.auth.passkey

import android.os.Parcel
import android.os.Parcelable
import com.vk.auth.passkey.web.PasskeyWebAuthScreen

data class PasskeyCheckInfo(val login: String, val sid: String, val alternative: PasskeyAlternative, val passkeyWebScreen: PasskeyWebAuthScreen, val isLoginPhone: Boolean) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(login)
        out.writeString(sid)
        // The alternative writes itself inline, so CREATOR reads it back at this same position.
        alternative.writeToParcel(out, flags)
        out.writeString(passkeyWebScreen.name)
        out.writeInt(if (isLoginPhone) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PasskeyCheckInfo> {

        override fun createFromParcel(parcel: Parcel) = PasskeyCheckInfo(
            parcel.readString()!!,
            parcel.readString()!!,
            PasskeyAlternative.CREATOR.createFromParcel(parcel)!!,
            PasskeyWebAuthScreen.valueOf(parcel.readString()!!),
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<PasskeyCheckInfo?> = arrayOfNulls(size)
    }
}
