package com.vk.auth.validation

import android.os.Parcel
import android.os.Parcelable
import auth.model.VkAuthCredentials
import com.vk.auth.main.AuthMetaInfo
import com.vk.auth.utils.VkPassportPage

/**
 * The account's passport to open: the phone (or, from the access check, the session's token), the
 * sign-in's credentials, the page to open. The meta info stays with the sender: it is not parcelled.
 */
class PassportData(
    val phoneMask: String?,
    val credentials: VkAuthCredentials?,
    val authMetaInfo: AuthMetaInfo,
    val page: VkPassportPage?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(phoneMask)
        dest.writeParcelable(credentials, flags)
        dest.writeString(page?.name)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PassportData> {
            override fun createFromParcel(source: Parcel) = PassportData(
                source.readString(),
                source.readParcelable(VkAuthCredentials::class.java.classLoader),
                AuthMetaInfo.DEFAULT,
                source.readString()?.let { VkPassportPage.valueOf(it) }
            )

            override fun newArray(size: Int): Array<PassportData?> = arrayOfNulls(size)
        }
    }
}
