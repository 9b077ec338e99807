package com.vk.auth.main

import com.vk.core.serialize.Serializer
import com.vk.jalsavel.JalsaVelInfo

internal data class VkFastLoginModifiedUser(
    val user: JalsaVelInfo,
    val modifyInfo: VkFastLoginModifyInfo?,
) : Serializer.StreamParcelableAdapter() {

    override fun serializeTo(s: Serializer) {
        s.writeParcelable(user)
        s.writeParcelable(modifyInfo)
    }

    companion object {
        @JvmField
        val CREATOR = object : Serializer.Creator<VkFastLoginModifiedUser> {
            // Reads in the order serializeTo() wrote: user first, then modifyInfo. user is non-null when
            // written, so the !! holds for data produced by serializeTo().
            override fun createFromSerializer(s: Serializer) = VkFastLoginModifiedUser(
                user = s.readParcelable(JalsaVelInfo::class.java.classLoader)!!,
                modifyInfo = s.readParcelable(VkFastLoginModifyInfo::class.java.classLoader),
            )

            override fun newArray(size: Int) = arrayOfNulls<VkFastLoginModifiedUser?>(size)
        }
    }
}
