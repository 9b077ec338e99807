/*
 * Holds the login, the optional phone and two flags, which are written to a Serializer and rebuilt
 * by CREATOR.
 */
package com.vk.auth.fullscreenpassword

import com.vk.core.serialize.Serializer

class FullscreenPasswordParams(
    val login: String,
    val phone: String?,
    val useLogin: Boolean,
    val autofocus: Boolean
) : Serializer.StreamParcelableAdapter() {
    /**
     * The stream order is login, useLogin, phone, autofocus, with each flag written as a byte of 1
     * or 0; createFromSerializer reads in the same order.
     */
    override fun serializeTo(s: Serializer) {
        s.writeString(login)
        s.writeByte((if (useLogin) 1 else 0).toByte())
        s.writeString(phone)
        s.writeByte((if (autofocus) 1 else 0).toByte())
    }

    override fun describeContents() = 0

    companion object CREATOR : Serializer.Creator<FullscreenPasswordParams> {
        override fun createFromSerializer(s: Serializer): FullscreenPasswordParams {
            // Named arguments keep the reads in stream order; a null login in the stream throws
            // through !!.
            return FullscreenPasswordParams(
                login = s.readString()!!,
                useLogin = s.readBoolean(),
                phone = s.readString(),
                autofocus = s.readBoolean()
            )
        }

        override fun newArray(size: Int): Array<FullscreenPasswordParams?> {
            return arrayOfNulls(size)
        }
    }
}
