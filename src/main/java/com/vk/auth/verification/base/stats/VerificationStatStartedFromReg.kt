/*
 * A Parcelable wrapper around one boolean. It is written as a single int, 1 or 0, and read back as
 * true for any nonzero int, so the writer and the creator must read and write the same fields in
 * the same order.
 */
package com.vk.auth.verification.base.stats

import android.os.Parcel
import android.os.Parcelable

data class VerificationStatStartedFromReg(val value: Boolean) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (value) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VerificationStatStartedFromReg> {
            override fun createFromParcel(parcel: Parcel): VerificationStatStartedFromReg {
                return VerificationStatStartedFromReg(
                    value = parcel.readInt() != 0
                )
            }

            // Gives an array of nulls of the requested size, as the Parcelable.Creator contract
            // expects.
            override fun newArray(size: Int): Array<VerificationStatStartedFromReg?> {
                return arrayOfNulls(size)
            }
        }
    }
}
