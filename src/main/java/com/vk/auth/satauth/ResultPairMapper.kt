package com.vk.auth.satauth

import authapi.ValidateSuperAppTokenResponse
import kotlin.Pair as OAuthProviderEntry
import kotlin.jvm.functions.Function1

/**
 * Order matters: first is the response, second the auth data, and AuthResultHandler casts them in
 * that order.
 */
internal class ResultPairMapper(private val authData: ProfileProviderData) :
    Function1<ValidateSuperAppTokenResponse, OAuthProviderEntry<ValidateSuperAppTokenResponse, ProfileProviderData>> {
    override fun invoke(response: ValidateSuperAppTokenResponse): OAuthProviderEntry<ValidateSuperAppTokenResponse, ProfileProviderData> {
        return OAuthProviderEntry(
            first = response,
            second = authData
        )
    }
}
