package com.vk.superapp.api.contract

import androidx.lifecycle.g0_2
import apirequests.ApiRequests
import apirx.ApiObservables
import authstate.AuthState
import com.vk.api.generated.auth.dto.AuthExternalFlowOutPlatformDto
import com.vk.superapp.api.contract.DefaultSuperappApi.VkAuth.ConfirmResultMapper
import com.vk.superapp.api.contract.DefaultSuperappApi.VkAuth.ItemListConverter
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.generated.GeneratedApiMethod
import com.vk.superapp.api.internal.RequestSingles
import com.vk.superapp.api.internal.oauthrequests.AuthorizeOAuthRequest
import com.vk.superapp.api.internal.oauthrequests.SilentTokenOAuthRequest
import credentialsparsing.CredentialsParser
import externalflow.ExternalFlowOutParser
import io.reactivex.rxjava3.functions.Function
import phonecheckparsing.PhoneCheckParser
import phonecheckskip.PhoneCheckSkipParser

class SuperappAuthApi {

    /**
     * Marked as an anonymous request before it becomes a single. The result items go through
     * ItemListConverter.
     */
    fun getJalsaVelProviders() = run {
        val request = ApiRequests.toApiRequest(
            GeneratedApiMethod("auth.getJalsaVelProviders", g0_2(4))
        )
        request.anonymousRequest = true
        request.e = true
        request.i = true
        val single = RequestSingles.toSingle(request)
        io.reactivex.rxjava3.internal.operators.single.s_2(single, Function { ItemListConverter(it) })
    }

    fun validatePhoneCheck(
        isAuth: Boolean,
        appId: Long?,
    ) = run {
        // Long.toInt keeps only the low 32 bits, so an appId above Int.MAX_VALUE does not survive.
        // app_id is sent only when appId is given.
        val appIdValue = appId?.toInt()
        val method = GeneratedApiMethod("auth.validatePhoneCheck", PhoneCheckParser(8))
        method.addBoolParam("is_auth", isAuth)
        if (appIdValue != null) {
            method.addIntParam("app_id", appIdValue, 0)
        }
        val request = ApiRequests.toApiRequest(method)
        ApiRequests.prepare(request)
        request.e = true
        request.i = true
        val single = RequestSingles.toSingle(request)
        io.reactivex.rxjava3.internal.operators.single.s_2(single, Function { PhoneCheckMapper(it) })
    }

    /**
     * Built through ApiObservables instead of RequestSingles. The confirm result goes through
     * ConfirmResultMapper.
     */
    fun validatePhoneCheckSkip(sid: String) = run {
        val method = GeneratedApiMethod("auth.validatePhoneCheckSkip", PhoneCheckSkipParser())
        method.addParam("sid", sid)
        val request = ApiRequests.toApiRequest(method)
        request.i = true
        request.e = true
        val observable = ApiObservables.toObservable(
            request, SuperappApiCore.apiManager, null, null, "", false
        )
        val single = io.reactivex.rxjava3.internal.operators.observable.L(observable)
        io.reactivex.rxjava3.internal.operators.single.s_2(single, Function { ConfirmResultMapper(it) })
    }

    /**
     * The device id and app id come from SuperappApiCore, not from the caller. token and hash may
     * be null.
     */
    fun authorize(
        authState: AuthState,
        supportDeactivated: Boolean,
        token: String?,
        androidSignUpData: Boolean,
        hash: String?,
    ) = ApiObservables.toOAuthObservable(
        AuthorizeOAuthRequest(
            authState, SuperappApiCore.config.provider.deviceId(),
            SuperappApiCore.apiConfig.appId, supportDeactivated, token, androidSignUpData, hash
        ),
        SuperappApiCore.apiManager, null, null, "", false
    )

    /**
     * app_id is narrowed to Int the same way as in validatePhoneCheck. SilentTokensMapper turns
     * the response into a list.
     */
    fun getCredentialsForApp(appId: Long) = run {
        val method = GeneratedApiMethod("auth.getCredentialsForApp", CredentialsParser(7))
        method.addIntParam("app_id", appId.toInt(), 0)
        val single = RequestSingles.toSingle(ApiRequests.toApiRequest(method))
        io.reactivex.rxjava3.internal.operators.single.s_2(single, Function { SilentTokensMapper(it) })
    }

    fun externalFlowOut(
        whiteLabelFlowInputSat: String,
        sid: String?,
    ) = run {
        // platform is always MOBILE, and sid is added only when present. The observable is
        // returned with no mapper applied.
        val platform = AuthExternalFlowOutPlatformDto.MOBILE
        val method = GeneratedApiMethod("auth.externalFlowOut", ExternalFlowOutParser(3))
        method.addParam("super_app_token", whiteLabelFlowInputSat)
        method.addParam("platform", platform.value)
        if (sid != null) {
            method.addParam("sid", sid)
        }
        val request = ApiRequests.toApiRequest(method)
        request.e = true
        request.i = true
        ApiObservables.toObservable(request, SuperappApiCore.apiManager, null, null, "", false)
    }

    /**
     * The constructor takes arguments in a different order from this method: authState comes after
     * hash, and hash2 comes last. The device id is read from SuperappApiCore.deviceId, not from
     * the config provider that authorize uses.
     */
    fun authorizeWithSilentToken(
        authState: AuthState,
        silentToken: String,
        uuid: String,
        hash: String?,
        hash2: String?,
    ) = ApiObservables.toOAuthObservable(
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
