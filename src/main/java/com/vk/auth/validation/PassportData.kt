package com.vk.auth.validation

import android.os.Parcel
import android.os.Parcelable
import com.vk.auth.main.AuthMetaInfo
import com.vk.auth.utils.VkPassportPage

/**
 * Opens the account's passport page [page] for the session of [accessToken] ("passportData" of the
 * sign-in host). The meta info stays with the sender: it is not written to the parcel.
 */
class PassportData(
    val accessToken: String,
    val sid: String?,
    val authMetaInfo: AuthMetaInfo,
    val page: VkPassportPage,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accessToken)
        dest.writeString(sid)
        dest.writeString(page.name)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PassportData> {
            override fun createFromParcel(source: Parcel) = PassportData(
                source.readString().orEmpty(),
                source.readString(),
                AuthMetaInfo.DEFAULT,
                VkPassportPage.valueOf(source.readString()!!)
            )

            override fun newArray(size: Int): Array<PassportData?> = arrayOfNulls(size)
        }
    }
}
