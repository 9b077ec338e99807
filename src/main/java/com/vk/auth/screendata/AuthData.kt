/*
 * Defines the data an auth screen receives: a sealed base holding the login, its shown form, the
 * sid and the flow flags, plus one subclass per flow (phone, login, email sign-in, and phone
 * validation). Each subclass writes only the fields its flow can vary to a Serializer stream. Its
 * companion CREATOR reads those fields back in the same order and passes fixed constants for the
 * rest through its constructor. sid and validateResult are var, so a holder of the object can
 * replace them after it is built.
 */
package com.vk.auth.screendata

import android.os.Bundle
import com.vk.core.serialize.Serializer
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult

/**
 * Subclasses pass fixed values, such as false or null, for fields their flow lacks. Because those
 * values are never serialized, a read-back object gets the same constants again from its
 * constructor.
 */
sealed class AuthData(
    val login: String,
    val maskedValue: String,
    var sid: String,
    val isSilent: Boolean,
    var validateResult: VkAuthValidatePhoneResult?,
    val isRetry: Boolean,
    val isSignUp: Boolean,
    val isPasswordless: Boolean,
    val extras: Bundle?
) : Serializer.StreamParcelableAdapter() {

    /**
     * возвращает LoginId или null
     * заполняется при авторизации с телефоном
     */
    abstract val loginId: String?

    class PhoneAuth(
        val phone: String,
        maskedPhone: String,
        sid: String,
        isSilent: Boolean = false,
        validateResult: VkAuthValidatePhoneResult? = null,
        isRetry: Boolean = false,
        isSignUp: Boolean = false,
        isPasswordless: Boolean = false,
        extras: Bundle? = null
    ) : AuthData(phone, maskedPhone, sid, isSilent, validateResult, isRetry, isSignUp, isPasswordless, extras) {

        // Recomputed on each get from phone, which is also passed up as login, so it equals login.
        override val loginId
            get() = phone

        // Nine values are written in this order: three strings, isSilent, validateResult, isRetry,
        // isSignUp, isPasswordless, extras. Each flag is one byte, so isSilent=true with the other
        // flags false gives bytes 1, 0, 0, 0 in their slots.
        override fun serializeTo(serializer: Serializer) {
            serializer.writeString(login)
            serializer.writeString(maskedValue)
            serializer.writeString(sid)
            serializer.writeByte((if (isSilent) 1 else 0).toByte())
            serializer.writeParcelable(validateResult)
            serializer.writeByte((if (isRetry) 1 else 0).toByte())
            serializer.writeByte((if (isSignUp) 1 else 0).toByte())
            serializer.writeByte((if (isPasswordless) 1 else 0).toByte())
            serializer.writeParcelable(extras)
        }

        companion object {
            @JvmField
            val CREATOR = object : Serializer.Creator<PhoneAuth> {
                // Reads must follow serializeTo exactly. If one read is moved, every later value
                // shifts: isRetry could land in isSilent, or a byte could be read as a parcelable.
                // The !! throws if the stream returns null for a string.
                override fun createFromSerializer(s: Serializer) = PhoneAuth(
                    phone = s.readString()!!,
                    maskedPhone = s.readString()!!,
                    sid = s.readString()!!,
                    isSilent = s.readBoolean(),
                    validateResult = s.readParcelable(VkAuthValidatePhoneResult::class.java.classLoader) as VkAuthValidatePhoneResult?,
                    isRetry = s.readBoolean(),
                    isSignUp = s.readBoolean(),
                    isPasswordless = s.readBoolean(),
                    extras = s.readParcelable(Bundle::class.java.classLoader) as Bundle?
                )

                // Gives an array of the requested size with every slot null.
                override fun newArray(size: Int) = arrayOfNulls<PhoneAuth>(size)
            }
        }
    }

    class LoginAuth(
        login: String,
        maskedLogin: String,
        sid: String,
        isRetry: Boolean = false,
        isSignUp: Boolean = false,
        extras: Bundle? = null
    ) : AuthData(login, maskedLogin, sid, false, null, isRetry, isSignUp, false, extras) {

        /**
         * Fixed at null, since this flow carries no phone.
         */
        override val loginId = null

        /**
         * Six values are written. isSilent, validateResult and isPasswordless are skipped because
         * the constructor always sets them to false, null and false.
         */
        override fun serializeTo(serializer: Serializer) {
            serializer.writeString(login)
            serializer.writeString(maskedValue)
            serializer.writeString(sid)
            serializer.writeByte((if (isRetry) 1 else 0).toByte())
            serializer.writeByte((if (isSignUp) 1 else 0).toByte())
            serializer.writeParcelable(extras)
        }

        companion object {
            @JvmField
            val CREATOR = object : Serializer.Creator<LoginAuth> {
                // Order matches serializeTo: three strings, isRetry, isSignUp, extras.
                override fun createFromSerializer(s: Serializer) = LoginAuth(
                    login = s.readString()!!,
                    maskedLogin = s.readString()!!,
                    sid = s.readString()!!,
                    isRetry = s.readBoolean(),
                    isSignUp = s.readBoolean(),
                    extras = s.readParcelable(Bundle::class.java.classLoader) as Bundle?
                )

                override fun newArray(size: Int) = arrayOfNulls<LoginAuth>(size)
            }
        }
    }

    class EmailAuth(
        login: String,
        maskedEmail: String,
        sid: String,
        isSilent: Boolean = false,
        isSignUp: Boolean = false,
        extras: Bundle? = null
    ) : AuthData(login, maskedEmail, sid, isSilent, null, false, isSignUp, false, extras) {

        /**
         * Null here even though the login may be an address; only the phone flows give a loginId.
         */
        override val loginId = null

        /**
         * The three strings, isSilent, isSignUp and extras are written, so the read side in
         * CREATOR reads the same six values in the same order.
         */
        override fun serializeTo(serializer: Serializer) {
            serializer.writeString(login)
            serializer.writeString(maskedValue)
            serializer.writeString(sid)
            // Written as byte 1 or 0, then read back by readBoolean in the fourth position.
            serializer.writeByte((if (isSilent) 1 else 0).toByte())
            serializer.writeByte((if (isSignUp) 1 else 0).toByte())
            serializer.writeParcelable(extras)
        }

        companion object {
            @JvmField
            val CREATOR = object : Serializer.Creator<EmailAuth> {
                override fun createFromSerializer(s: Serializer) = EmailAuth(
                    login = s.readString()!!,
                    maskedEmail = s.readString()!!,
                    sid = s.readString()!!,
                    isSilent = s.readBoolean(),
                    isSignUp = s.readBoolean(),
                    extras = s.readParcelable(Bundle::class.java.classLoader) as Bundle?
                )

                override fun newArray(size: Int) = arrayOfNulls<EmailAuth>(size)
            }
        }
    }

    /**
     * The code check of the account's phone validation (not a sign-in): the phone, as shown, the
     * validation's sid and the server's answer to it. A right code ends the validation.
     */
    class PhoneValidation(
        val phone: String,
        formattedPhone: String,
        sid: String,
        validatePhoneResult: VkAuthValidatePhoneResult? = null
    ) : AuthData(phone, formattedPhone, sid, false, validatePhoneResult, false, false, false, null) {

        override val loginId
            get() = phone

        /**
         * Only four values are written. Every flag is a constant false and extras is a constant
         * null in the super call, so none of them is stored.
         */
        override fun serializeTo(serializer: Serializer) {
            serializer.writeString(login)
            serializer.writeString(maskedValue)
            serializer.writeString(sid)
            serializer.writeParcelable(validateResult)
        }

        companion object {
            @JvmField
            val CREATOR = object : Serializer.Creator<PhoneValidation> {
                // Reads the three strings and the result in the same order they were written. The
                // formatted phone becomes maskedValue.
                override fun createFromSerializer(s: Serializer) = PhoneValidation(
                    phone = s.readString()!!,
                    formattedPhone = s.readString()!!,
                    sid = s.readString()!!,
                    validatePhoneResult = s.readParcelable(VkAuthValidatePhoneResult::class.java.classLoader) as VkAuthValidatePhoneResult?
                )

                // Like the other creators, it returns an array of nulls of the given size.
                override fun newArray(size: Int) = arrayOfNulls<PhoneValidation>(size)
            }
        }
    }

}
