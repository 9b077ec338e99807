package com.vk.auth

import com.vk.auth.main.AuthMetaInfo
import com.vk.auth.screendata.AuthData
import com.vk.auth.screendata.LibverifyScreenData
import com.vk.core.serialize.Serializer

/**
 * A validated phone the sign-in screens go on with: the account's data ([accountData], the sid the
 * validation answered), whether the phone entry is closed to the user, the meta info of the sign-in
 * and where the phone-verification library's check would start. [libVerifyData] and
 * [firstScreenData] stay with the sender: they do not travel in a parcel.
 */
class ValidatePhoneData(
    val disableEnterPhone: Boolean,
    val accountData: AuthData,
    val sid: String,
    val libVerifyData: LibverifyScreenData?,
    val metaInfo: AuthMetaInfo,
    val firstScreenData: Any?
) : Serializer.StreamParcelableAdapter() {

    override fun serializeTo(serializer: Serializer) {
        serializer.writeBoolean(disableEnterPhone)
        serializer.writeParcelable(accountData)
        serializer.writeString(sid)
        serializer.writeParcelable(metaInfo)
    }

    companion object {
        @JvmField
        val CREATOR = object : Serializer.Creator<ValidatePhoneData> {
            override fun createFromSerializer(s: Serializer) = ValidatePhoneData(
                disableEnterPhone = s.readBoolean(),
                accountData = s.readParcelable<AuthData>(AuthData::class.java.classLoader)!!,
                sid = s.readString().orEmpty(),
                libVerifyData = null,
                metaInfo = s.readParcelable(AuthMetaInfo::class.java.classLoader) ?: AuthMetaInfo.DEFAULT,
                firstScreenData = null
            )

            override fun newArray(size: Int) = arrayOfNulls<ValidatePhoneData>(size)
        }
    }
}
