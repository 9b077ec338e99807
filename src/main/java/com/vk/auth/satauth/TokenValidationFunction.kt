/*
 * Builds the Single that validates a profile's super-app token through the
 * auth.validateSuperAppToken request. Given profile data, it either fails at once with the
 * throwable passed in, or sends the token. In the second case it runs SatErrorTokenHandler on
 * failure and pairs the response with the same data instance via ResultPairMapper, ready for
 * AuthResultHandler.
 */
package com.vk.auth.satauth

import authapi.ValidateSuperAppTokenResponse
import bridges.SuperappBridges
import com.vk.superapp.api.internal.ApiRequest
import kotlin.Pair
import io.reactivex.rxjava3.internal.operators.observable.ObservableSingleSingle
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnError
import kotlin.jvm.functions.Function1
import requests.ValidateSuperAppTokenRequest
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource

internal class TokenValidationFunction(
    private val provider: ProfileShortInfoWithSATProvider,
    private val error: Throwable
) : Function1<ProfileProviderData, SingleSource<out Pair<ValidateSuperAppTokenResponse, ProfileProviderData>>> {
    override fun invoke(newData: ProfileProviderData): SingleSource<out Pair<ValidateSuperAppTokenResponse, ProfileProviderData>> {
        val token = newData.superappToken

        // A null token skips the network call; the stored error is emitted instead, so downstream
        // error handlers receive that throwable.
        return if (token != null) {
            SuperappBridges.getApiBridge().auth
            val request: ApiRequest<ValidateSuperAppTokenResponse> =
                ValidateSuperAppTokenRequest("auth.validateSuperAppToken")
            request.putParam("token", token)
            val single = ObservableSingleSingle<ValidateSuperAppTokenResponse>(request.toObservable(null), null)
            // The error hook wraps the request before mapping, so it sees request failures but not
            // errors raised by the pair mapping.
            val withTokenHandler = SingleDoOnError(
                single,
                Function1Consumer(SatErrorTokenHandler(provider, token))
            )
            val pairMapper = ResultPairMapper(newData)
            SingleMap(withTokenHandler) { pairMapper(it) }
        } else {
            Single.error(error)
        }
    }
}
