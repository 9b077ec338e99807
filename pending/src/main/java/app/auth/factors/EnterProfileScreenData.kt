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
) : Serializer.h_2() {

    override fun w0(s: Serializer) {
        app.util3.I(requiredNameType.name)
        // Each flag is written as one byte, 1 or 0, in the order the reader consumes them.
        s.w((if (needGender) 1 else 0).toByte())
        s.w((if (needBirthday) 1 else 0).toByte())
        s.w((if (isAdditionalSignUp) 1 else 0).toByte())
        s.w((if (areFieldsEditable) 1 else 0).toByte())
    }

    companion object {
        @JvmField
        val CREATOR = object : Serializer.d_2<EnterProfileScreenData> {
            override fun a(s: Serializer): EnterProfileScreenData {
                // Arguments are read in write order; changing either side alone shifts every later
                // field.
                return EnterProfileScreenData(
                    requiredNameType = s.t()
                        ?.let {
                            // An unknown name becomes null and the !! below then throws, as does
                            // an absent string. Upper-casing with Locale.US keeps the match
                            // independent of the device locale.
                            try {
                                RequiredNameType.valueOf(it.uppercase(Locale.US))
                            } catch (e: IllegalArgumentException) {
                                null
                            }
                        }!!,
                    needGender = s.d(),
                    needBirthday = s.d(),
                    isAdditionalSignUp = s.d(),
                    areFieldsEditable = s.d()
                )
            }

            override fun newArray(i: Int): Array<EnterProfileScreenData?> {
                return arrayOfNulls(i)
            }
        }
    }
}
