package com.vk.auth.ui.checkaccess

import android.os.Parcel
import android.os.Parcelable

/**
 * A check of the user's access by password for the super-app token [satToken]; where the server
 * asks for an SMS code instead, the code check opens in its own activity when [isFullscreen], and
 * [requestAccessFactor] asks it to send the code as the access factor.
 */
class PasswordCheckData(
    val satToken: String,
    val isFullscreen: Boolean = false,
    val requestAccessFactor: Boolean = false,
) : CheckAccessStructure() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(satToken)
        dest.writeInt(if (isFullscreen) 1 else 0)
        dest.writeInt(if (requestAccessFactor) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PasswordCheckData> {
            override fun createFromParcel(source: Parcel) =
                PasswordCheckData(source.readString().orEmpty(), source.readInt() == 1, source.readInt() == 1)

            override fun newArray(size: Int): Array<PasswordCheckData?> = arrayOfNulls(size)
        }
    }
}
