/*
 * Maps additional personality data from an exchange login to an AccountProfileType. The companion
 * keeps one stateless shared instance.
 */
package com.vk.auth

import com.vk.api.sdk.auth.AccountProfileType
import auth.model.VkAuthExchangeLoginData

internal class ProfileTypeResolver : Function1<VkAuthExchangeLoginData.AdditionalPersonalityData, AccountProfileType> {

    override fun invoke(internal: VkAuthExchangeLoginData.AdditionalPersonalityData): AccountProfileType {
        // Always fails with a NullPointerException.
        throw NullPointerException()
    }

    companion object {
        val instance = ProfileTypeResolver()
    }
}
