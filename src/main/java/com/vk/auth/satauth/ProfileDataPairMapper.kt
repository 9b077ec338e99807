package com.vk.auth.satauth

import authapi.ValidateSuperAppTokenResponse as ApiCall

/**
 * Attaches the unchanged provider data to each validation result.
 */
internal class ProfileDataPairMapper (private val providerData: ProfileProviderData) : (ApiCall) -> Pair<ApiCall, ProfileProviderData> {
    override fun invoke(it: ApiCall): Pair<ApiCall, ProfileProviderData> {
        return Pair(it, providerData)
    }
}
