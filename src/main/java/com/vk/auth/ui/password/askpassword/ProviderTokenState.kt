/*
 * Holds an optional provider token and optional extended token data as ask-password data, saved
 * and restored with the Serializer. Either field may be null on both write and read. serializeTo
 * and the CREATOR keep the same order, token then auth, and changing one without the other
 * misreads the state.
 */
package com.vk.auth.ui.password.askpassword

import com.vk.core.serialize.Serializer

class ProviderTokenState(token : String?, auth: AskPasswordData.ExtendedTokenData?) : AskPasswordData() {
    final val token: String?
    final val auth: AskPasswordData.ExtendedTokenData?

    init {
        this.token = token
        this.auth = auth
    }

    override fun serializeTo(serializer : Serializer) {
        serializer.writeString(token)
        // auth goes as a parcelable, so it is read back with the ExtendedTokenData class loader.
        serializer.writeParcelable(auth)
    }

    public companion object {
        @JvmField
        public final val CREATOR: Serializer.Creator<ProviderTokenState> = object : Serializer.Creator<ProviderTokenState> {
            override fun createFromSerializer(serializer : Serializer): ProviderTokenState {
                // token may be null, as it may be when written. auth may be
                // null.
                return ProviderTokenState(serializer.readString(), serializer.readParcelable(AskPasswordData.ExtendedTokenData::class.java.classLoader) as AskPasswordData.ExtendedTokenData?)
            }

            // newArray only sizes the array, and its slots start null.
            override fun newArray(i: Int): Array<ProviderTokenState?> {
                return arrayOfNulls(i)
            }
        }
    }
}
