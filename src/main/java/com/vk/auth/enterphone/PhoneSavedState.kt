/*
 * Saves enter-phone screen state through a Serializer. The base writes the phone first. Each
 * subclass calls super and then appends its own fields. Each CREATOR reads from a Parcel in that
 * same order. The three variants carry an auth state, a country with a code string, or an enabled
 * flag.
 */
package com.vk.auth.enterphone

import android.os.Parcel
import android.os.Parcelable

import authstate.AuthState

import com.vk.auth.enterphone.choosecountry.Country
import com.vk.core.serialize.Serializer

import parcelutils.ParcelUtils

abstract class PhoneSavedState(
    @JvmField val phone: String?
) : Serializer.StreamParcelableAdapter() {
    /**
     * Subclasses call this before writing their own fields, because their creators read the phone
     * string first.
     */
    override fun serializeTo(writeResult: Serializer) {
        writeResult.writeString(this.phone)
    }

    class AuthSavedState(
        @JvmField val authState: AuthState, phone: String?
    ) : PhoneSavedState(phone) {

        companion object {
            @JvmField
            val CREATOR: AuthSavedStateCreator = AuthSavedStateCreator()
        }

        override fun serializeTo(s: Serializer) {
            super.serializeTo(s)
            s.writeParcelable(this.authState)
        }

        class AuthSavedStateCreator : Parcelable.Creator<AuthSavedState> {
            override fun createFromParcel(p: Parcel): AuthSavedState {
                val phone = p.readString()
                // A null auth state here fails the non-null cast, so this variant needs a written
                // auth state.
                val authState = ParcelUtils.readParcelable(AuthState::class.java, p) as AuthState
                return AuthSavedState(authState, phone)
            }

            override fun newArray(size: Int): Array<AuthSavedState?> {
                return arrayOfNulls(size)
            }
        }
    }

    class CountrySavedState(
        phone: String?,
        @JvmField val country: Country?,
        @JvmField val code: String?
    ) : PhoneSavedState(phone) {

        companion object {
            @JvmField
            val CREATOR: CountrySavedStateCreator = CountrySavedStateCreator()
        }

        override fun serializeTo(writeResult: Serializer) {
            super.serializeTo(writeResult)
            writeResult.writeParcelable(this.country)
            writeResult.writeString(this.code)
        }

        class CountrySavedStateCreator : Parcelable.Creator<CountrySavedState> {
            override fun createFromParcel(source: Parcel): CountrySavedState {
                // Arguments evaluate left to right, matching the write order of phone, country,
                // then code. The country may be null.
                return CountrySavedState(source.readString(), source.readParcelable<Parcelable>(Country::class.java.classLoader) as Country?, source.readString())
            }

            override fun newArray(size: Int): Array<CountrySavedState?> {
                return arrayOfNulls(size)
            }
        }
    }

    class CodeSavedState(
        phone: String?,
        @JvmField val enabled: Boolean
    ) : PhoneSavedState(phone) {

        companion object {
            @JvmField
            val CREATOR: CodeSavedStateCreator = CodeSavedStateCreator()
        }

        override fun serializeTo(s: Serializer) {
            super.serializeTo(s)
            // The flag is stored as one byte, 1 for true and 0 for false.
            s.writeByte((if (this.enabled) 1 else 0).toByte())
        }

        class CodeSavedStateCreator : Parcelable.Creator<CodeSavedState> {
            override fun createFromParcel(p: Parcel): CodeSavedState {
                // Any non-zero byte reads back as true. For example, writing true stores 1, and 1
                // != 0 restores true.
                return CodeSavedState(p.readString(), p.readByte() != 0.toByte())
            }

            override fun newArray(size: Int): Array<CodeSavedState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
