/*
 * Writes the meta info field by field into a Serializer and reads it back in the same order
 * through CREATOR: modified user, OAuth service, OAuth goal, auth source, then target. Both enums
 * travel as their names.
 */
package com.vk.auth.main

import auth.model.AuthTarget
import com.vk.auth.oauth.VkOAuthGoal
import com.vk.core.serialize.Serializer
import java.util.Locale

/**
 * Auth context carried across screens; all fields optional except authTarget, which defaults to
 * AuthTarget().
 */
internal data class VkAuthMetaInfo(
    val modifiedUser: VkFastLoginModifiedUser? = null,
    val externalOauthService: String? = null,
    val externalOauthGoal: VkOAuthGoal? = null,
    val authSource: JalsaVelSource? = null,
    val authTarget: AuthTarget = AuthTarget()
) : Serializer.StreamParcelableAdapter() {

    companion object {
        @JvmField
        val EMPTY = VkAuthMetaInfo()

        @JvmField
        val CREATOR = object : Serializer.Creator<VkAuthMetaInfo> {
            override fun createFromSerializer(s: Serializer): VkAuthMetaInfo {
                return VkAuthMetaInfo(
                    modifiedUser = s.readStreamSerializable(VkFastLoginModifiedUser::class.java.classLoader),
                    externalOauthService = s.readString(),
                    externalOauthGoal = s.readString()?.let {
                        // The name is uppercased with Locale.US before lookup, so a lowercase
                        // stored name still matches; an unknown name yields null instead of
                        // failing the read.
                        try {
                            enumValueOf<VkOAuthGoal>(it.uppercase(Locale.US))
                        } catch (e: IllegalArgumentException) {
                            null
                        }
                    },
                    authSource = s.readString()?.let {
                        try {
                            enumValueOf<JalsaVelSource>(it.uppercase(Locale.US))
                        } catch (e: IllegalArgumentException) {
                            null
                        }
                    },
                    authTarget = s.readParcelable<AuthTarget>(AuthTarget::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<VkAuthMetaInfo?> = arrayOfNulls(size)
        }
    }

    /**
     * This order must match createFromSerializer; changing one side alone misreads every later
     * field.
     */
    override fun serializeTo(s: Serializer) {
        s.writeStreamSerializable(modifiedUser)
        s.writeString(externalOauthService)
        s.writeString(externalOauthGoal?.name)
        s.writeString(authSource?.name)
        s.writeParcelable(authTarget)
    }
}
