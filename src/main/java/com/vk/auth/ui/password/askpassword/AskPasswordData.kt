/*
 * Provides the abstract stream-serializable base for password-prompt data, a holder for three
 * tokens and a plain record of account display fields.
 */
package com.vk.auth.ui.password.askpassword

import com.vk.core.serialize.Serializer

abstract class AskPasswordData : Serializer.StreamParcelableAdapter() {

    class ExtendedTokenData(val token: String?, val silentToken: String?, val extendedToken: String?) : Serializer.StreamParcelableAdapter() {
        /**
         * Writes token, silentToken and extendedToken in this order, and createFromSerializer
         * reads them back in the same order, so changing only one side swaps the values on read.
         */
        override fun serializeTo(s: Serializer) {
            s.writeString(token)
            s.writeString(silentToken)
            s.writeString(extendedToken)
        }

        /**
         * Creator that rebuilds instances from a stream.
         */
        companion object CREATOR : Serializer.Creator<ExtendedTokenData> {
            override fun createFromSerializer(s: Serializer): ExtendedTokenData = ExtendedTokenData(
                token = s.readString(),
                silentToken = s.readString(),
                extendedToken = s.readString()
            )
            override fun newArray(size: Int): Array<ExtendedTokenData?> = arrayOfNulls(size)
        }
    }

    /** The account the password is asked for, as the form shows it: its name, (masked) phone and photo. */
    class User(val fullName: String?, val phone: String?, val photo: String?)
}
