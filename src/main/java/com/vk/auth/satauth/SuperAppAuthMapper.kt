/*
 * Turns a ProfileShortInfo into ProfileProviderData by attaching the token given at construction,
 * so every profile mapped by one instance carries that same token.
 */
package com.vk.auth.satauth

import com.vk.superapp.api.dto.account.ProfileShortInfo
import kotlin.jvm.functions.Function1

internal class SuperAppAuthMapper(private val token: String) : Function1<ProfileShortInfo, ProfileProviderData> {
    override fun invoke(info: ProfileShortInfo): ProfileProviderData {
        return ProfileProviderData(
            profileData = info,
            superappToken = token
        )
    }
}
