/*
 * Builds the reactive chains that read the superapp token, load the profile with it and validate
 * it. createProfileInfoSingle reads the token on the io scheduler and passes it to
 * ProfileInfoFetcher. validateSuperAppToken checks the token in that result and, on rejection,
 * restarts through SatErrorRetryHandler.
 */
package com.vk.auth.satauth

import bridges.SuperappBridges
import com.vk.auth.main.SuperappTokenManager
import com.vk.auth.main.VkClientAuthLib
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import authapi.ValidateSuperAppTokenResponse

internal class ProfileShortInfoWithSATProvider {

    val profileRouter: SuperappTokenManager = VkClientAuthLib.config.superappTokenManager

    fun createProfileInfoSingle(): Single<ProfileProviderData> {
        return Single.fromCallable { profileRouter.getSuperAppToken() }
            .subscribeOn(Schedulers.io())
            .flatMap(Function1Adapter(ProfileInfoFetcher(this)))
    }

    fun validateSuperAppToken(providerData: ProfileProviderData): Single<Pair<ValidateSuperAppTokenResponse, ProfileProviderData>> = providerData.run {
        // A missing token fails at once with no network call.
        val result = superappToken ?: return@run Single.error(IllegalStateException("SAT is null"))
        SuperappBridges.getApiBridge().auth
            .validateSuperAppToken(result)
            .singleOrError()
            .doOnError(Function1Consumer(SatErrorTokenHandler(this@ProfileShortInfoWithSATProvider, result)))
            .map(Function1Adapter(ProfileDataPairMapper(providerData)))
            .onErrorResumeNext(Function1Adapter(SatErrorRetryHandler(this@ProfileShortInfoWithSATProvider)))
    }
}
