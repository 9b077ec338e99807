/*
 * Tags a token-validation response with the profile data captured at construction and returns both
 * as a Pair. AuthResultHandler later unpacks this pair and compares its second element by
 * reference.
 */
package com.vk.auth.satauth

import authapi.ValidateSuperAppTokenResponse
import kotlin.Pair
import kotlin.jvm.functions.Function1

internal class ResultPairMapper(private val authData: ProfileProviderData) :
    Function1<ValidateSuperAppTokenResponse, Pair<ValidateSuperAppTokenResponse, ProfileProviderData>> {
    override fun invoke(response: ValidateSuperAppTokenResponse): Pair<ValidateSuperAppTokenResponse, ProfileProviderData> {
        return Pair(
            first = response,
            second = authData
        )
    }
}
