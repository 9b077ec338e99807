/*
 * Carries the settings for the profile-entry screen: which name fields are required and whether
 * gender, birthday and editing apply. serializeTo writes them to a Serializer stream, and CREATOR
 * rebuilds the object by reading the same fields in the same order.
 */
package app.auth.factors

import com.vk.auth.entername.RequiredNameType
import com.vk.core.serialize.Serializer

import java.util.Locale

data class EnterProfileScreenData(
    val requiredNameType: RequiredNameType,
    val needGender: Boolean,
    val needBirthday: Boolean,
    val isAdditionalSignUp: Boolean,
    val areFieldsEditable: Boolean
) : Serializer.StreamParcelableAdapter() {

    override fun serializeTo(s: Serializer) {
        // The enum is stored by its constant name, which createFromSerializer turns back into a
        // RequiredNameType.
        s.writeString(requiredNameType.name)
        // Each flag takes one byte, 1 for true and 0 for false. The flags must be read back in
        // this exact order.
        s.writeByte((if (needGender) 1 else 0).toByte())
        s.writeByte((if (needBirthday) 1 else 0).toByte())
        s.writeByte((if (isAdditionalSignUp) 1 else 0).toByte())
        s.writeByte((if (areFieldsEditable) 1 else 0).toByte())
    }

    companion object {
        @JvmField
        val CREATOR = object : Serializer.Creator<EnterProfileScreenData> {
            override fun createFromSerializer(s: Serializer): EnterProfileScreenData {
                return EnterProfileScreenData(
                    requiredNameType = s.readString()
                        ?.let {
                            try {
                                // Upper-casing with Locale.US gives the same constant name on any
                                // device locale. An unknown name yields null here, and the
                                // following assertion then throws a NullPointerException.
                                RequiredNameType.valueOf(it.uppercase(Locale.US))
                            } catch (e: IllegalArgumentException) {
                                null
                            }
                        }!!,
                    needGender = s.readBoolean(),
                    needBirthday = s.readBoolean(),
                    isAdditionalSignUp = s.readBoolean(),
                    areFieldsEditable = s.readBoolean()
                )
            }

            override fun newArray(i: Int): Array<EnterProfileScreenData?> {
                return arrayOfNulls(i)
            }
        }
    }
}
