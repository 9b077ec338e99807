/*
 * Parcels each way out of the passkey screen by its name: writeToParcel writes the constant's
 * name, and CREATOR turns it back into the constant with valueOf.
 */
package com.vk.auth.passkey

import android.os.Parcel
import android.os.Parcelable

/**
 * Where the passkey screen sends a user who will not use the passkey.
 */
enum class PasskeyAlternative : Parcelable {
    METHOD_SELECTOR,
    PHONE,
    PASSWORD,
    PASSWORD_ONLY,
    RESTORE;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PasskeyAlternative> {
            // A null or unknown name throws here.
            override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<PasskeyAlternative>(size)
        }
    }
}
