/*
 * Sealed family of verification arguments that can be written to a Serializer and rebuilt from it
 * through each subclass's static CREATOR. Each variant holds either auth data, auth data with a
 * registration statistic, optional screen data, an auth state, or two texts with two flags.
 * Writing happens in serializeTo and reading in createFromSerializer, so the two must stay in step
 * field by field. newArray in every creator only allocates a null-filled array of the requested
 * size.
 */
package com.vk.auth.verification.base

import authstate.AuthState
import com.vk.auth.screendata.AuthData
import com.vk.auth.verification.base.stats.VerificationStatStartedFromReg
import com.vk.core.serialize.Serializer

/**
 * Each subclass writes its fields in serializeTo, and its CREATOR must read them back in exactly
 * the same order.
 */
sealed class VerificationState : Serializer.StreamParcelableAdapter() {

    /**
     * Holds a required AuthData; the !! on read makes a missing value fail at restore time.
     */
    class VerificationDataState(val verificationData: AuthData) : VerificationState() {
        override fun serializeTo(s: Serializer) {
            s.writeParcelable(verificationData)
        }

        companion object {
            @JvmField
            val CREATOR: Serializer.Creator<VerificationDataState> = object : Serializer.Creator<VerificationDataState> {
                override fun createFromSerializer(s: Serializer): VerificationDataState {
                    // Reads the single AuthData that serializeTo wrote.
                    return VerificationDataState(s.readParcelable<AuthData>(AuthData::class.java.classLoader)!!)
                }

                override fun newArray(size: Int): Array<VerificationDataState?> = arrayOfNulls(size)
            }
        }
    }

    class VerificationDataWithStats(
        val verificationData: AuthData,
        val statStartedFromReg: VerificationStatStartedFromReg
    ) : VerificationState() {
        /**
         * Without a statistic the state defaults to VerificationStatStartedFromReg(true).
         */
        constructor(verificationData: AuthData) : this(verificationData, VerificationStatStartedFromReg(true))

        /**
         * Stream order is AuthData first, then the statistic; the CREATOR reads them in that order
         * as constructor arguments.
         */
        override fun serializeTo(s: Serializer) {
            s.writeParcelable(verificationData)
            s.writeParcelable(statStartedFromReg)
        }

        companion object {
            @JvmField
            val CREATOR: Serializer.Creator<VerificationDataWithStats> = object : Serializer.Creator<VerificationDataWithStats> {
                override fun createFromSerializer(s: Serializer): VerificationDataWithStats {
                    return VerificationDataWithStats(
                        s.readParcelable<AuthData>(AuthData::class.java.classLoader)!!,
                        s.readParcelable<VerificationStatStartedFromReg>(VerificationStatStartedFromReg::class.java.classLoader)!!
                    )
                }

                override fun newArray(size: Int): Array<VerificationDataWithStats?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Unlike the other wrappers the data is nullable, and the CREATOR reads it without !!, so a
     * null value survives a round trip.
     */
    class ScreenDataVerification(val screenData: AuthData?) : VerificationState() {
        override fun serializeTo(s: Serializer) {
            s.writeParcelable(screenData)
        }

        companion object {
            @JvmField
            val CREATOR: Serializer.Creator<ScreenDataVerification> = object : Serializer.Creator<ScreenDataVerification> {
                override fun createFromSerializer(s: Serializer): ScreenDataVerification {
                    return ScreenDataVerification(s.readParcelable(AuthData::class.java.classLoader))
                }

                override fun newArray(size: Int): Array<ScreenDataVerification?> = arrayOfNulls(size)
            }
        }
    }

    class AuthStateVerification(val authState: AuthState) : VerificationState() {
        override fun serializeTo(s: Serializer) {
            s.writeParcelable(authState)
        }

        companion object {
            @JvmField
            val CREATOR: Serializer.Creator<AuthStateVerification> = object : Serializer.Creator<AuthStateVerification> {
                override fun createFromSerializer(s: Serializer): AuthStateVerification {
                    // A missing AuthState on read throws because of the !!.
                    return AuthStateVerification(s.readParcelable<AuthState>(AuthState::class.java.classLoader)!!)
                }

                override fun newArray(size: Int): Array<AuthStateVerification?> = arrayOfNulls(size)
            }
        }
    }

    class FlaggedTextState(
        val firstText: String?,
        val secondText: String? = null,
        val firstFlag: Boolean,
        val secondFlag: Boolean = false
    ) : VerificationState() {
        /**
         * The stream interleaves text and flag, which differs from the constructor order (first
         * text, second text, first flag, second flag).
         */
        override fun serializeTo(s: Serializer) {
            s.writeString(firstText)
            s.writeBoolean(firstFlag)
            s.writeString(secondText)
            s.writeBoolean(secondFlag)
        }

        companion object {
            @JvmField
            val CREATOR: Serializer.Creator<FlaggedTextState> = object : Serializer.Creator<FlaggedTextState> {
                override fun createFromSerializer(s: Serializer): FlaggedTextState {
                    // Read in the same order as serializeTo writes
                    val firstText = s.readString()
                    val firstFlag = s.readBoolean()
                    val secondText = s.readString()
                    val secondFlag = s.readBoolean()
                    // Arguments are rearranged into constructor order; for example, a stream of
                    // "a", true, null, false rebuilds firstText "a", firstFlag true, secondText
                    // null, secondFlag false.
                    return FlaggedTextState(firstText, secondText, firstFlag, secondFlag)
                }

                override fun newArray(size: Int): Array<FlaggedTextState?> = arrayOfNulls(size)
            }
        }
    }
}
