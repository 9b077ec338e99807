package com.vk.auth.satauth

import authapi.ValidateSuperAppTokenResponse
import api.request.SuperappBridgeHelper
import com.vk.superapp.api.internal.ApiRequest
import common.OAuthProviderEntry
import io.reactivex.rxjava3.internal.operators.observable.L
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import io.reactivex.rxjava3.internal.operators.single.i_2
import kotlin.jvm.functions.Function1
import requests.ValidateSuperAppTokenRequest
import rx.Single
import rx.SingleSource

internal class TokenValidationFunction(
    private val provider: ProfileShortInfoWithSATProvider,
    private val error: Throwable
) : Function1<ProfileProviderData, SingleSource<out OAuthProviderEntry<ValidateSuperAppTokenResponse, ProfileProviderData>?>> {
    /**
     * A null superappToken fails with the error given at construction, and no request is sent.
     */
    override fun invoke(newData: ProfileProviderData): SingleSource<out OAuthProviderEntry<ValidateSuperAppTokenResponse, ProfileProviderData>?> {
        val token = newData.superappToken

        return if (token != null) {
            SuperappBridgeHelper.getInstance().authApi
            val request: ApiRequest<ValidateSuperAppTokenResponse> =
                ValidateSuperAppTokenRequest("auth.validateSuperAppToken")
            // The token goes out under the "token" parameter of auth.validateSuperAppToken.
            request.addParam("token", token)
            val single = L(request.toObservable(null))
            val withTokenHandler = i_2(
                single,
                Function1Consumer(ProfileShortInfoWithSATProvider.SatErrorTokenHandler(provider, token))
            )
            // Pairs the response with newData, not older data, so AuthResultHandler can tell them
            // apart by identity.
            val pairMapper = ResultPairMapper(newData)
            SingleMap(withTokenHandler) { pairMapper(it) }
        } else {
            Single.error(error)
        }
    }
}
