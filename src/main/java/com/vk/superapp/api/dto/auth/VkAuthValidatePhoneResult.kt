package com.vk.superapp.api.dto.auth

import android.os.Parcel
import android.os.Parcelable

/**
 * The answer of auth.validatePhone: the session of the check, how the code is sent first and how on
 * a resend, how long to wait and how long the code is; a call reset may carry the code itself, a
 * passkey check the passkey's data.
 */
class VkAuthValidatePhoneResult(
    @JvmField val sid: String,
    @JvmField val validationType: ValidationType?,
    @JvmField val resendValidationType: ValidationType?,
    @JvmField val delay: Long,
    @JvmField val codeLength: Int,
    @JvmField val hasCode: Boolean,
    @JvmField val code: String?,
    @JvmField val phone: String?,
    @JvmField val email: String?,
    @JvmField val login: String?,
    @JvmField val passkey: String?
) : Parcelable {

    /** The ways the code reaches the user, as the API names them. */
    enum class ValidationType(val value: String) {
        VALIDATION_TYPE_SMS("sms"),
        VALIDATION_TYPE_CALL_RESET("callreset"),
        VALIDATION_TYPE_PUSH("push"),
        VALIDATION_TYPE_IVR("ivr"),
        VALIDATION_TYPE_EMAIL("email"),
        VALIDATION_TYPE_PASSKEY("passkey");

        companion object {
            /** Null for a name this client does not know. */
            @JvmStatic
            fun fromValue(value: String?) = entries.firstOrNull { it.value == value }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sid)
        dest.writeString(validationType?.value)
        dest.writeString(resendValidationType?.value)
        dest.writeLong(delay)
        dest.writeInt(codeLength)
        dest.writeInt(if (hasCode) 1 else 0)
        dest.writeString(code)
        dest.writeString(phone)
        dest.writeString(email)
        dest.writeString(login)
        dest.writeString(passkey)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<VkAuthValidatePhoneResult> {
        override fun createFromParcel(source: Parcel) = VkAuthValidatePhoneResult(
            source.readString().orEmpty(),
            ValidationType.fromValue(source.readString()),
            ValidationType.fromValue(source.readString()),
            source.readLong(),
            source.readInt(),
            source.readInt() == 1,
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<VkAuthValidatePhoneResult>(size)
    }
}
