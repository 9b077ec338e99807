package com.vk.auth.ui.password.askpassword

import com.vk.core.serialize.Serializer

class AskPasswordState(login : String, sid : String?, needPassword : Boolean, extendedToken: AskPasswordData.ExtendedTokenData?) : BaseAskPasswordData(login, sid, needPassword, extendedToken) {
    /** The account the form shows, where the caller knows it; not written with the state. */
    var user: AskPasswordData.User? = null
        private set

    constructor(login: String, sid: String?, needPassword: Boolean, user: AskPasswordData.User) : this(login, sid, needPassword, null as AskPasswordData.ExtendedTokenData?) {
        this.user = user
    }

    /**
     * The user is not written, so a restored state has no user.
     */
    override fun serializeTo(serializer : Serializer) {
        serializer.writeString(login)
        serializer.writeString(sid)
        serializer.writeBoolean(needPassword)
        serializer.writeParcelable(extendedToken)
    }

    public companion object {
        @JvmField
        public final val CREATOR : Serializer.Creator<AskPasswordState> = object : Serializer.Creator<AskPasswordState> {
            override fun createFromSerializer(serializer : Serializer): AskPasswordState {
                // Reads follow write order: login, sid, needPassword, then extendedToken.
                return AskPasswordState(serializer.readString()!!, serializer.readString(), serializer.readBoolean(), serializer.readParcelable(AskPasswordData.ExtendedTokenData::class.java.classLoader) as AskPasswordData.ExtendedTokenData?)
            }

            override fun newArray(i: Int): Array<AskPasswordState?> {
                return arrayOfNulls(i)
            }
        }
    }
}
