package com.vk.auth.satauth

import api.request.SuperappBridgeHelper
import com.vk.auth.main.AuthRouter
import com.vk.auth.main.VkClientAuthLib
import io.reactivex.rxjava3.core.Single
import model.ApiCall

internal class ProfileShortInfoWithSATProvider {

    val profileRouter: AuthRouter = VkClientAuthLib.config.superappTokenManager

    /**
     * Gets the token off the calling thread, then loads the profile; a null token falls back to
     * the plain profile fetch.
     */
    fun createProfileInfoSingle(): Single<ProfileProviderData> {
        return Single.fromCallable { profileRouter.getSuperAppToken() }
            .subscribeOn(vd.a_2.c)
            .flatMap(ProfileInfoFetcher(this))
    }

    /**
     * Order matters: doOnError invalidates a rejected token before onErrorResumeNext fetches a new
     * one and retries.
     */
    fun validateSuperAppToken(providerData: ProfileProviderData): Single<Pair<ApiCall, ProfileProviderData>> = providerData.run {
        // A missing token fails fast instead of validating null.
        val result = superappToken ?: return@run Single.error(IllegalStateException("SAT is null"))
        SuperappBridgeHelper.getApiBridge().auth
            .validateSuperAppToken(result)
            .singleOrError()
            .doOnError(SatErrorTokenHandler(this@ProfileShortInfoWithSATProvider, result))
            .map(ProfileDataPairMapper(providerData))
            .onErrorResumeNext(SatErrorRetryHandler(this@ProfileShortInfoWithSATProvider))
    }
}
