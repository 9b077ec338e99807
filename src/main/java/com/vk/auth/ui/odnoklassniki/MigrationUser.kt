/*
 * Serializable candidate account for migration with display data, a chosen flag and an optional
 * silent account that AppRight uses to authenticate without a password.
 */
package com.vk.auth.ui.odnoklassniki

import com.vk.core.serialize.Serializer
import com.vk.jalsavel.JalsaVelInfo

data class MigrationUser(
    val fullName: String,
    val phone: String,
    val avatarUrl: String,
    val chosen: Boolean = false,
    val silentUser: JalsaVelInfo? = null
) : Serializer.StreamParcelableAdapter() {

    /**
     * Fields go out in constructor order, which the creator below mirrors.
     */
    override fun serializeTo(s: Serializer) {
        s.writeString(fullName)
        s.writeString(phone)
        s.writeString(avatarUrl)
        // The flag is stored as one byte, 1 or 0, and read back by readBoolean.
        s.writeByte(if (chosen) 1 else 0)
        s.writeParcelable(silentUser)
    }

    override fun toString(): String =
        "UserInfo(fullName=$fullName, phone=$phone, avatarUrl=$avatarUrl, chosen=$chosen, silentUser=$silentUser)"

    companion object {
        @JvmField
        val CREATOR: Serializer.Creator<MigrationUser> = object : Serializer.Creator<MigrationUser> {
            // silentUser is the only field read without a null check, since it may be absent.
            override fun createFromSerializer(s: Serializer) = MigrationUser(
                fullName = s.readString()!!,
                phone = s.readString()!!,
                avatarUrl = s.readString()!!,
                chosen = s.readBoolean(),
                silentUser = s.readParcelable(JalsaVelInfo::class.java.classLoader)
            )

            override fun newArray(size: Int) = arrayOfNulls<MigrationUser?>(size)
        }
    }
}
