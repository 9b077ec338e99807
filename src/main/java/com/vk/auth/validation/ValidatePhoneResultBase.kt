/*
 * Holds the result of a phone validation request: a session id, whether a code was sent, whether
 * the user is new, and an optional nested result. The base writes the sid, then the two flags as
 * single bytes, then the nested parcelable. ValidatedSidMaskResult appends a phone mask after all
 * of these. Each CREATOR reads the same fields in the same order, so adding a field means changing
 * the writer and the reader together.
 */
package com.vk.auth.validation

import com.vk.core.serialize.Serializer
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult

internal sealed class ValidatePhoneResultBase(
    val sid: String,
    val isCodeSent: Boolean,
    val isNewUser: Boolean,
    val result: VkAuthValidatePhoneResult?
) : Serializer.StreamParcelableAdapter() {

    override fun serializeTo(s: Serializer) {
        s.writeString(sid)
        s.writeByte(if (isCodeSent) 1 else 0)
        s.writeByte(if (isNewUser) 1 else 0)
        // The nested result may be null. The creators restore it with readParcelable, using the
        // class loader of VkAuthValidatePhoneResult.
        s.writeParcelable(result)
    }

    class ValidatedSidResult(
        sid: String,
        isCodeSent: Boolean,
        isNewUser: Boolean,
        result: VkAuthValidatePhoneResult?,
    ) : ValidatePhoneResultBase(sid, isCodeSent, isNewUser, result) {

        companion object {
            @JvmField
            val CREATOR: Serializer.Creator<ValidatedSidResult> = object : Serializer.Creator<ValidatedSidResult> {
                override fun createFromSerializer(s: Serializer) = ValidatedSidResult(
                    sid = s.readString()!!,
                    isCodeSent = s.readBoolean(),
                    isNewUser = s.readBoolean(),
                    result = s.readParcelable(VkAuthValidatePhoneResult::class.java.classLoader),
                )

                override fun newArray(i: Int) = arrayOfNulls<ValidatedSidResult?>(i)
            }
        }
    }

    class ValidatedSidMaskResult(
        sid: String,
        isCodeSent: Boolean,
        isNewUser: Boolean,
        result: VkAuthValidatePhoneResult?,
        val phoneMask: String,
    ) : ValidatePhoneResultBase(sid, isCodeSent, isNewUser, result) {

        /**
         * The mask follows all base fields, so the creator reads it last.
         */
        override fun serializeTo(s: Serializer) {
            super.serializeTo(s)
            s.writeString(phoneMask)
        }

        companion object {
            @JvmField
            val CREATOR = object : Serializer.Creator<ValidatedSidMaskResult> {

                // The order here must mirror the writes: sid, the two flags, the nested result,
                // then the mask. A null sid or mask throws on its assertion.
                override fun createFromSerializer(s: Serializer) = ValidatedSidMaskResult(
                    sid = s.readString()!!,
                    isCodeSent = s.readBoolean(),
                    isNewUser = s.readBoolean(),
                    result = s.readParcelable(VkAuthValidatePhoneResult::class.java.classLoader),
                    phoneMask = s.readString()!!
                )

                override fun newArray(i: Int) = arrayOfNulls<ValidatedSidMaskResult?>(i)
            }
        }
    }
}
