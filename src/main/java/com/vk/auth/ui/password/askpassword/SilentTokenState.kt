/*
 * Holds a silent token, its UUID and a list of provider info snapshots as ask-password data. It
 * writes these three values through the Serializer, and the CREATOR rebuilds them in that same
 * order.
 */
package com.vk.auth.ui.password.askpassword

import com.vk.core.serialize.Serializer
import com.vk.jalsavel.JalsaVelInfoSnapshot

class SilentTokenState(silentToken : String, silentTokenUuid : String, silentTokenProviderInfoItems : List<JalsaVelInfoSnapshot>) : AskPasswordData() {
    final val silentToken: String
    final val silentTokenUuid: String
    final val silentTokenProviderInfoItems: List<JalsaVelInfoSnapshot>

    init {
        this.silentToken = silentToken
        this.silentTokenUuid = silentTokenUuid
        this.silentTokenProviderInfoItems = silentTokenProviderInfoItems
    }

    override fun serializeTo(serializer : Serializer) {
        serializer.writeString(silentToken)
        serializer.writeString(silentTokenUuid)
        // The list goes as parcelables and is read back with the JalsaVelInfoSnapshot class
        // loader.
        serializer.writeParcelableList(silentTokenProviderInfoItems)
    }

    public companion object {
        @JvmField
        public final val CREATOR: Serializer.Creator<SilentTokenState> = object : Serializer.Creator<SilentTokenState> {
            override fun createFromSerializer(serializer : Serializer): SilentTokenState {
                // All three values are asserted non-null on read, so a stream missing any of them
                // throws instead of giving a partial state.
                return SilentTokenState(serializer.readString()!!, serializer.readString()!!, serializer.readParcelableList<JalsaVelInfoSnapshot>(JalsaVelInfoSnapshot::class.java.classLoader)!!)
            }

            override fun newArray(i: Int): Array<SilentTokenState?> {
                return arrayOfNulls(i)
            }
        }
    }
}
