/*
 * Makes the mobile-id step's purpose parcelable by writing the constant's name, which
 * createFromParcel reads back through valueOf.
 */
package com.vk.auth.verification.otp.method_selector.mobile.id

import android.os.Parcel
import android.os.Parcelable

/**
 * What the mobile-id step is for: signing in or signing up.
 */
enum class MobileIdScreenType : Parcelable {
    AUTH,
    SIGN_UP;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MobileIdScreenType> {
            // A null string fails the !! and a name no constant has fails valueOf, so either
            // throws here.
            override fun createFromParcel(source: Parcel): MobileIdScreenType = valueOf(source.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<MobileIdScreenType>(size)
        }
    }
}
