/*
 * Recovers from an API error with code 100 whose message contains "SAT" by loading the profile
 * again; any other error passes on unchanged.
 */
package com.vk.auth.satauth

import com.vk.api.sdk.exceptions.ApiException
import io.reactivex.rxjava3.core.Single

private class SatErrorRecoveryMapper(private val provider: ProfileShortInfoWithSATProvider) : (Throwable) -> Single<ProfileProviderData> {
    override fun invoke(error: Throwable): Single<ProfileProviderData> {
        return when {
            error is ApiException && error.code == 100 && error.errorMsg?.contains(
                "SAT"
            ) == true -> provider.createProfileInfoSingle()
            else -> Single.error(error)
        }
    }
}
