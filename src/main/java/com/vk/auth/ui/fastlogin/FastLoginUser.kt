package com.vk.auth.ui.fastlogin

import android.graphics.Bitmap
import com.vk.core.serialize.Serializer
import com.vk.jalsavel.JalsaVelInfo

/**
 * A saved account the fast-login list offers: the silent sign-in info,
 * a photo that replaces the info's own (none yet), the border colour of its service (0: the list's
 * own) and the service's icon.
 */
class FastLoginUser(
    val info: JalsaVelInfo,
    val avatarUrl: String?,
    val borderColor: Int,
    val icon: Bitmap?
) : Serializer.StreamParcelableAdapter() {

    /** The largest photo the account has. */
    fun photoUrl(): String? = avatarUrl ?: info.photo200 ?: info.photo100 ?: info.photo50

    override fun serializeTo(s: Serializer) {
        s.writeParcelable(info)
        s.writeString(avatarUrl)
        s.writeInt(borderColor)
        s.writeParcelable(icon)
    }

    companion object {
        @JvmField
        val CREATOR = object : Serializer.Creator<FastLoginUser> {
            override fun createFromSerializer(s: Serializer) = FastLoginUser(
                s.readParcelable(JalsaVelInfo::class.java.classLoader)!!,
                s.readString(),
                s.readInt(),
                s.readParcelable(Bitmap::class.java.classLoader)
            )
        }
    }
}
