/*
 * Builds the superapp's auth API calls and returns them as RxJava streams. Five of the seven
 * methods create an ApiRequest from a method name and parser, add parameters, turn it into a
 * command with toApiCommand and call toObservable. Single-result calls then apply singleOrError,
 * which fails unless exactly one value is emitted, and map the parsed value through a mapper
 * object. The two OAuth methods instead build request objects from SuperappApiCore settings and
 * run them through ApiRequestExecutor with the shared apiManager.
 */
package com.vk.superapp.api.contract

import authdto.AuthItemsParser
import authstate.AuthState
import com.vk.api.generated.auth.dto.AuthExternalFlowOutPlatformDto
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.generated.ApiRequest
import com.vk.superapp.api.internal.oauthrequests.AuthorizeOAuthRequest
import com.vk.superapp.api.internal.oauthrequests.SilentTokenOAuthRequest
import credentialsparsing.CredentialsParser
import externalflow.ExternalFlowOutParser
import parsing.SuperappResponseParser
import phonecheckparsing.PhoneCheckParser
import requests.ApiRequestExecutor
import requests.configureRequest
import requests.toApiCommand

class SuperappAuthApi {

    fun getJalsaVelProviders() = run {
        val request = toApiCommand(
            ApiRequest("auth.getJalsaVelProviders", AuthItemsParser(4))
        )
        // The anonymous flag is set before toObservable is called, as in every toApiCommand call
        // here except getCredentialsForApp.
        request.isAnonymous = true
        val single = request.toObservable(null).singleOrError()
        single.map { ItemListConverter(it) }
    }

    fun validatePhoneCheck(
        isAuth: Boolean,
        appId: Long?,
    ) = run {
        // A null appId leaves app_id out of the request; otherwise the Long is narrowed with
        // toInt, which keeps only its low 32 bits.
        val appIdValue = appId?.toInt()
        val method = ApiRequest("auth.validatePhoneCheck", PhoneCheckParser(8))
        method.addBoolean("is_auth", isAuth)
        if (appIdValue != null) {
            method.addIntInRange("app_id", appIdValue, 0)
        }
        val request = toApiCommand(method)
        // Only this method applies configureRequest, and it does so before the anonymous flag is
        // set.
        configureRequest(request)
        request.isAnonymous = true
        val single = request.toObservable(null).singleOrError()
        single.map { PhoneCheckMapper(it) }
    }

    fun validatePhoneCheckSkip(sid: String) = run {
        val method = ApiRequest("auth.validatePhoneCheckSkip", SuperappResponseParser(12))
        method.addParam("sid", sid)
        val request = toApiCommand(method)
        request.isAnonymous = true
        val observable = request.toObservable(null)
        val single = observable.singleOrError()
        single.map { ConfirmResultMapper(it) }
    }

    /**
     * Reads the device id from SuperappApiCore.config.coreSettings and the app id from apiConfig
     * when called, then wraps them with the caller's arguments in an AuthorizeOAuthRequest.
     */
    fun authorize(
        authState: AuthState,
        supportDeactivated: Boolean,
        token: String?,
        androidSignUpData: Boolean,
        hash: String?,
    ) = ApiRequestExecutor.toObservable(
        AuthorizeOAuthRequest(
            authState, SuperappApiCore.config.coreSettings.deviceId(),
            SuperappApiCore.apiConfig.appId, supportDeactivated, token, androidSignUpData, hash
        ),
        SuperappApiCore.apiManager, null, null, "", false
    )

    /**
     * Unlike the other ApiRequest calls here, this one is not marked anonymous; the single result
     * becomes a list through SilentTokensMapper.
     */
    fun getCredentialsForApp(appId: Long) = run {
        val method = ApiRequest("auth.getCredentialsForApp", CredentialsParser(7))
        method.addIntInRange("app_id", appId.toInt(), 0)
        val single = toApiCommand(method).toObservable(null).singleOrError()
        single.map { SilentTokensMapper(it) }
    }

    fun externalFlowOut(
        whiteLabelFlowInputSat: String,
        sid: String?,
    ) = run {
        // The platform is always sent as the MOBILE value, while sid is added only when it is not
        // null.
        val platform = AuthExternalFlowOutPlatformDto.MOBILE
        val method = ApiRequest("auth.externalFlowOut", ExternalFlowOutParser(3))
        method.addParam("super_app_token", whiteLabelFlowInputSat)
        method.addParam("platform", platform.value)
        if (sid != null) {
            method.addParam("sid", sid)
        }
        val request = toApiCommand(method)
        request.isAnonymous = true
        // Returns the raw observable, with no singleOrError and no mapper, so callers receive
        // whatever ExternalFlowOutParser produces.
        request.toObservable(null)
    }

    /**
     * Takes its device id from SuperappApiCore.deviceId rather than from coreSettings as authorize
     * does, and passes authState after hash in the SilentTokenOAuthRequest constructor.
     */
    fun authorizeWithSilentToken(
        authState: AuthState,
        silentToken: String,
        uuid: String,
        hash: String?,
        hash2: String?,
    ) = ApiRequestExecutor.toObservable(
        SilentTokenOAuthRequest(
            SuperappApiCore.deviceId,
            SuperappApiCore.apiConfig.appId,
            silentToken,
            uuid,
            hash,
            authState,
            hash2
        ),
        SuperappApiCore.apiManager, null, null, "", false
    )
}
