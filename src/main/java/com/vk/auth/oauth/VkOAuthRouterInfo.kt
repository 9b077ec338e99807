/*
 * Parcelable routing payload for the OAuth activity. It is written and read through Serializer in
 * a fixed field order.
 */
package com.vk.auth.oauth

import android.os.Bundle
import com.vk.auth.oauth.vk.VkOAuthSerializerBase
import com.vk.core.serialize.Serializer
import com.vk.jalsavel.JalsaVelInfo

internal data class VkOAuthRouterInfo(
    val oAuthService: VkOAuthService,
    val jalsaVelInfo: JalsaVelInfo? = null,
    val args: Bundle? = null,
    val goal: VkOAuthGoal
) : Serializer.StreamParcelableAdapter() {

    /**
     * Writes the service name, the JalsaVel info or null, the bundle, and then the goal name.
     * createFromSerializer must read the fields in exactly this order.
     */
    override fun serializeTo(s: Serializer) {
        s.writeString(oAuthService.name)

        if (jalsaVelInfo != null) {
            s.writeParcelable(jalsaVelInfo)
        } else {
            s.writeParcelable(null)
        }

        s.writeBundle(args)
        s.writeString(goal.name)
    }

    companion object {
        @JvmField
        val CREATOR: Serializer.Creator<VkOAuthRouterInfo> = object : Serializer.Creator<VkOAuthRouterInfo> {
            // Both enums are restored by name with valueOf, so renaming a VkOAuthService or
            // VkOAuthGoal constant makes valueOf throw on names written before the rename.
            override fun createFromSerializer(s: Serializer): VkOAuthRouterInfo = VkOAuthRouterInfo(
                oAuthService = VkOAuthService.valueOf(s.readString()!!),
                jalsaVelInfo = s.readParcelable(JalsaVelInfo::class.java.classLoader),
                args = s.readBundle(VkOAuthSerializerBase::class.java.classLoader),
                goal = VkOAuthGoal.valueOf(s.readString()!!)
            )

            override fun newArray(size: Int): Array<VkOAuthRouterInfo?> = arrayOfNulls(size)
        }
    }
}
