/*
 * Password-prompt data for login that always needs a password and carries no token set; it
 * stream-serializes the login, the sid and an optional extras Bundle in that order.
 */
package com.vk.auth.ui.password.askpassword

import android.os.Bundle
import com.vk.core.serialize.Serializer

class LoginAskPasswordData(
    login: String,
    sid: String?,
    val extras: Bundle?
) : BaseAskPasswordData(login, sid, true, null) {

    override fun serializeTo(s: Serializer) {
        s.writeString(login)
        s.writeString(sid)
        s.writeParcelable(extras)
    }

    companion object CREATOR : Serializer.Creator<LoginAskPasswordData> {
        /**
         * Reads in the order serializeTo writes, and a null login in the stream throws
         * NullPointerException.
         */
        override fun createFromSerializer(s: Serializer): LoginAskPasswordData = LoginAskPasswordData(
            login = s.readString()!!,
            sid = s.readString(),
            extras = s.readParcelable(Bundle::class.java.classLoader) as Bundle?
        )
        override fun newArray(size: Int): Array<LoginAskPasswordData?> = arrayOfNulls(size)
    }
}
