/*
 * Serves as the error fallback of validateSuperAppToken; only an API error with code 100
 * mentioning "SAT" leads to a retry, every other error is re-emitted.
 */
package com.vk.auth.satauth

import com.vk.api.sdk.exceptions.ApiException
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import authapi.ValidateSuperAppTokenResponse

// On a rejected superapp token, loads the profile again and validates the newly obtained token.
internal class SatErrorRetryHandler(private val provider: ProfileShortInfoWithSATProvider) :
    (Throwable) -> SingleSource<Pair<ValidateSuperAppTokenResponse, ProfileProviderData>> {
    override fun invoke(error: Throwable): SingleSource<Pair<ValidateSuperAppTokenResponse, ProfileProviderData>> {
        return when {
            error is ApiException && error.code == 100 && error.errorMsg?.contains(
                "SAT"
            ) == true -> provider.createProfileInfoSingle().flatMap { data ->
                if (data.superappToken == null) Single.error<Pair<ValidateSuperAppTokenResponse, ProfileProviderData>>(error)
                else provider.validateSuperAppToken(data)
            }
            else -> Single.error(error)
        }
    }
}
