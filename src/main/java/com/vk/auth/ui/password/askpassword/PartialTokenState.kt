/*
 * Holds a partial token, its optional UUID and an integer sign-up flag as ask-password data, saved
 * and restored through the Serializer. The CREATOR reads the fields in the same order that
 * serializeTo writes them: token, then UUID, then flag. Changing one order without the other
 * misreads the state.
 */
package com.vk.auth.ui.password.askpassword

import com.vk.core.serialize.Serializer

class PartialTokenState(partialToken : String, partialTokenUuid : String?, signUpFlag : Int) : AskPasswordData() {
   final val partialToken: String
   final val partialTokenUuid: String?
   final val signUpFlag: Int

  init {
     this.partialToken = partialToken
     this.partialTokenUuid = partialTokenUuid
     this.signUpFlag = signUpFlag
  }

    override fun serializeTo(serializer : Serializer) {
        serializer.writeString(partialToken)
        serializer.writeString(partialTokenUuid)
        serializer.writeInt(signUpFlag)
    }

    public companion object {
        @JvmField
        public final val CREATOR: Serializer.Creator<PartialTokenState> = object : Serializer.Creator<PartialTokenState> {
            public override fun createFromSerializer(serializer : Serializer): PartialTokenState {
                // The token is asserted non-null on read, so a stream holding a null token throws
                // here.
                val string : String = serializer.readString()!!
                return PartialTokenState(string, serializer.readString(), serializer.readInt())
            }

            public override fun newArray(i: Int): Array<PartialTokenState?> {
                return arrayOfNulls(i)
            }
        }
    }
}
