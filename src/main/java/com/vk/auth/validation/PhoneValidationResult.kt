/*
 * Models the outcome of a phone validation check as a sealed family of stream-parcelable results,
 * each carrying a skippable flag. The factory maps either a validation event's type or a check
 * response's status code to one subclass, copying the sid and phone mask and, for events only, the
 * extra string. Each subclass writes its own fields first and then calls the base write, which
 * appends the flag as one byte. Each CREATOR must therefore read the fields back in that same
 * order and read the flag last.
 */
package com.vk.auth.validation

import com.vk.auth.validation.internal.PhoneValidationContract.SkipBehaviour
import com.vk.core.serialize.Serializer
import events.ValidationEvents.PhoneValidationEvent
import app.auth.dto.ValidatePhoneCheckResponse

/**
 * The skippable flag is the final item in every subclass's serialized form, because subclasses
 * call the base serializeTo after their own fields or rely on it alone.
 */
internal sealed class PhoneValidationResult(
    val skippable: Boolean
) : Serializer.StreamParcelableAdapter() {

    override fun serializeTo(s: Serializer) {
        s.writeByte(if (skippable) 1 else 0)
    }

    object ValidationResultFactory {

        /**
         * Event types 0, 1, 2, 3 and 5 give skippable results, type 4 gives a non-skippable
         * FlagResult, and any other type falls back to the shared EmptyResult.EMPTY. For example,
         * type 2 gives a SkipBehaviourResult with LOGOUT and the event's mask, sid and extra.
         */
        fun fromEvent(event: PhoneValidationEvent): PhoneValidationResult {
            val sid = event.sid
            return when (event.type) {
                4 -> FlagResult(false)
                1 -> PhoneMaskResult(
                    phoneMask = event.phoneMask,
                    sid = sid,
                    skippable = true
                )

                3 -> SkipBehaviourResult(
                    skipBehaviour = SkipBehaviour.NOTHING,
                    phoneMask = event.phoneMask,
                    sid = sid,
                    extra = event.extra,
                    skippable = true
                )

                2 -> SkipBehaviourResult(
                    skipBehaviour = SkipBehaviour.LOGOUT,
                    phoneMask = event.phoneMask,
                    sid = sid,
                    extra = event.extra,
                    skippable = true
                )

                5 -> SkipBehaviourResult(
                    skipBehaviour = SkipBehaviour.UNLINK,
                    phoneMask = event.phoneMask,
                    sid = sid,
                    extra = event.extra,
                    skippable = true
                )

                0 -> SidResult(
                    sid = sid,
                    skippable = true
                )

                else -> EmptyResult.EMPTY
            }
        }

        /**
         * Uses the same code-to-subclass mapping as fromEvent, with three differences. Responses
         * carry no extra, so extra is null. The mask comes from response.phone. Statuses 0, 2, 3
         * and 5 give non-skippable results, while status 1 gives a skippable PhoneMaskResult. For
         * example, status 5 gives an UNLINK SkipBehaviourResult that is not skippable.
         */
        fun fromResponse(response: ValidatePhoneCheckResponse): PhoneValidationResult {
            val sid = response.sid
            return when (response.status) {
                0 -> SidResult(sid, false)
                1 -> PhoneMaskResult(
                    response.phone, sid, true
                )

                3 -> SkipBehaviourResult(
                    skipBehaviour = SkipBehaviour.NOTHING,
                    phoneMask = response.phone,
                    sid = sid,
                    extra = null,
                    skippable = false
                )

                2 -> SkipBehaviourResult(
                    skipBehaviour = SkipBehaviour.LOGOUT,
                    phoneMask = response.phone,
                    sid = sid,
                    extra = null,
                    skippable = false
                )

                5 -> SkipBehaviourResult(
                    skipBehaviour = SkipBehaviour.UNLINK,
                    phoneMask = response.phone,
                    sid = sid,
                    extra = null,
                    skippable = false
                )

                4 -> FlagResult(false)
                else -> EmptyResult.EMPTY
            }
        }
    }

    /**
     * This result carries only the session id and is written as the sid followed by the flag.
     */
    class SidResult(
        val sid: String,
        skippable: Boolean
    ) : PhoneValidationResult(skippable) {

        override fun serializeTo(s: Serializer) {
            s.writeString(sid)
            super.serializeTo(s)
        }

        companion object {
            @JvmField
            val CREATOR = object : Serializer.Creator<SidResult> {
                // The sid is asserted non-null, so a stream holding a null string at this position
                // throws.
                override fun createFromSerializer(s: Serializer) = SidResult(
                    sid = s.readString()!!,
                    skippable = s.readBoolean()
                )

                override fun newArray(i: Int) = arrayOfNulls<SidResult?>(i)
            }
        }
    }

    /**
     * This result is written as the mask, then the sid, then the flag, and the creator reads in
     * that order.
     */
    class PhoneMaskResult(
        val phoneMask: String,
        val sid: String,
        skippable: Boolean
    ) : PhoneValidationResult(skippable) {

        override fun serializeTo(s: Serializer) {
            s.writeString(phoneMask)
            s.writeString(sid)
            super.serializeTo(s)
        }

        companion object {
            @JvmField
            val CREATOR = object : Serializer.Creator<PhoneMaskResult> {
                override fun createFromSerializer(s: Serializer): PhoneMaskResult {
                    val phoneMask = s.readString()!!
                    return PhoneMaskResult(
                        phoneMask = phoneMask,
                        sid = s.readString()!!,
                        skippable = s.readBoolean()
                    )
                }

                override fun newArray(i: Int) = arrayOfNulls<PhoneMaskResult?>(i)
            }
        }
    }

    /**
     * The behaviour is stored by its enum name. Renaming a SkipBehaviour constant makes data
     * written earlier fail in valueOf with IllegalArgumentException.
     */
    class SkipBehaviourResult(
        val skipBehaviour: SkipBehaviour,
        val phoneMask: String,
        val sid: String,
        val extra: String?,
        skippable: Boolean
    ) : PhoneValidationResult(skippable) {

        override fun serializeTo(s: Serializer) {
            s.writeString(phoneMask)
            s.writeString(sid)
            s.writeString(skipBehaviour.name)
            // The extra string may be null, and it is the only field here read back without a
            // non-null assertion.
            s.writeString(extra)
            super.serializeTo(s)
        }

        companion object {
            @JvmField
            val CREATOR = object : Serializer.Creator<SkipBehaviourResult> {
                override fun createFromSerializer(s: Serializer): SkipBehaviourResult {
                    val phoneMask = s.readString()!!
                    val sid = s.readString()!!
                    val skipBehaviourStr = s.readString()!!
                    return SkipBehaviourResult(
                        skipBehaviour = SkipBehaviour.valueOf(skipBehaviourStr),
                        phoneMask = phoneMask,
                        sid = sid,
                        extra = s.readString(),
                        skippable = s.readBoolean()
                    )
                }

                override fun newArray(i: Int) = arrayOfNulls<SkipBehaviourResult?>(i)
            }
        }
    }

    /**
     * This result holds nothing but the flag, so the base write alone produces its serialized
     * form.
     */
    class FlagResult(skippable: Boolean) : PhoneValidationResult(skippable) {

        companion object {
            @JvmField
            val CREATOR = object : Serializer.Creator<FlagResult> {
                override fun createFromSerializer(s: Serializer) = FlagResult(
                    skippable = s.readBoolean()
                )

                override fun newArray(i: Int) = arrayOfNulls<FlagResult?>(i)
            }
        }
    }

    class EmptyResult(skippable: Boolean) : PhoneValidationResult(skippable) {

        companion object {
            @JvmField
            val EMPTY = EmptyResult(false)

            @JvmField
            val CREATOR = object : Serializer.Creator<EmptyResult> {
                // The creator returns the shared EMPTY instance, and its flag stays false. The
                // flag byte is still read so that the stream position matches what was written,
                // but its value is dropped.
                override fun createFromSerializer(s: Serializer) = EMPTY.also { s.readBoolean() }
                override fun newArray(i: Int) = arrayOfNulls<EmptyResult?>(i)
            }
        }
    }
}
