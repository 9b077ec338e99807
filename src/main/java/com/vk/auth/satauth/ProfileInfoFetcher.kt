/*
 * Loads the short profile for an optional superapp token and wraps it with that token. Without a
 * token the profile comes from VkClientAuthModel. With one it comes from the API bridge, and a
 * failure there first goes to SatErrorTokenHandler, which may invalidate the token.
 */
package com.vk.auth.satauth

import bridges.SuperappBridges
import com.vk.auth.main.VkClientAuthModel
import com.vk.core.util.OptionalValue
import io.reactivex.rxjava3.core.SingleSource

internal class ProfileInfoFetcher(private val provider: ProfileShortInfoWithSATProvider) :
    (OptionalValue<String>) -> SingleSource<ProfileProviderData> {

    override fun invoke(it: OptionalValue<String>): SingleSource<ProfileProviderData> {
        val superappToken = it.value
        val result = (if (superappToken == null) VkClientAuthModel.fetchProfileSingle()
        else {
            SuperappBridges.getApiBridge().account.getProfileShortInfo(superAppToken = superappToken)
                .doOnError(Function1Consumer(SatErrorTokenHandler(provider, superappToken)))
        }).map { profile -> ProfileProviderData(profile, superappToken) }
        return result
    }
}
