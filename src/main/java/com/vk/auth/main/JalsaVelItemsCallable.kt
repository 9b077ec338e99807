/*
 * Pairs each package name of an extended silent token with the provider snapshot whose uuid
 * matches the uuid at the same index. The resulting access-token entries are saved through the
 * multi-account storage provider when one exists. This runs as the body of the background
 * Completable started by AskPasswordResultHandler.
 */
package com.vk.auth.main

import auth.model.AuthExtendedSilentToken
import com.vk.jalsavel.JalsaVelInfoSnapshot
import com.vk.jalsavel.client.VkExtendAccessTokenData
import java.util.concurrent.Callable

internal class JalsaVelItemsCallable(
    private val extendedSilentToken: AuthExtendedSilentToken,
    private val providerInfoItems: List<JalsaVelInfoSnapshot>
) : Callable<Unit> {

    override fun call() {
        val extendedSilentToken = this.extendedSilentToken
        val providerInfoItems = this.providerInfoItems

        // When the package name list and the uuid list differ in length, no pairing is tried and
        // an empty list is still saved.
        val accessTokens: List<VkExtendAccessTokenData> =
            if (extendedSilentToken.packageNames.size != extendedSilentToken.uuids.size) {
                emptyList()
            } else {
                buildList {
                    // Example: package names [a, b] with uuids [u1, u2] and a snapshot only for u2
                    // yield one entry, for b; a null snapshot hash is stored as an empty string.
                    extendedSilentToken.packageNames.forEachIndexed { index, packageName ->
                        val uuid = extendedSilentToken.uuids.getOrNull(index)
                        (uuid?.let { uuidNonNull -> providerInfoItems.find { uuidNonNull == it.uuid } }
                            ?.let { VkExtendAccessTokenData(userId = it.userId, packageName = packageName, uuid = it.uuid, hash = it.hash.orEmpty()) })?.also(::add)
                    }
                }
            }
        VkClientAuthLib.multiAccountStorageProvider()?.saveExtendAccessTokens(accessTokens)
    }
}
