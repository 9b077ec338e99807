/*
 * Pairs each token-validation response with the profile data captured at construction, so both
 * move downstream together.
 */
package com.vk.auth.satauth

import authapi.ValidateSuperAppTokenResponse

internal class ProfileDataPairMapper (private val providerData: ProfileProviderData) : (ValidateSuperAppTokenResponse) -> Pair<ValidateSuperAppTokenResponse, ProfileProviderData> {
    override fun invoke(it: ValidateSuperAppTokenResponse): Pair<ValidateSuperAppTokenResponse, ProfileProviderData> {
        return Pair(it, providerData)
    }
}
