package com.vk.superapp.bridges

import account.AuthAccount
import api.RootReplyParser
import app.auth.AuthCredentialsMultiResponse
import app.auth.dto.AuthGetCredentialsForServiceMultiResponseDto
import authapi.ValidateSuperAppTokenResponse
import app.client.connection.Checks
import auth.model.GetUserInfoByPhone
import auth.model.PasskeyBeginResult
import auth.response.AuthSessionParser
import authstate.AuthState
import auth.ResponseParser
import qrauth.AuthResponse
import com.vk.superapp.api.internal.requests.qr.ProcessAuthCode
import com.vk.superapp.api.contract.AuthCredentialsMultiMapper
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.generated.ApiRequest
import com.vk.superapp.api.internal.oauthrequests.AuthByState
import com.vk.superapp.api.internal.oauthrequests.PasskeyBeginRequest
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import org.json.JSONObject
import requests.ApiRequestExecutor
import requests.ValidateSuperAppTokenRequest
import requests.toApiCommand

/** The sign-in methods: the token endpoint's grants, run on the kit's API manager. */
open class AuthApi {

    /**
     * Signs in with the grant [authState] holds (e.g. a password grant) for the app [clientId];
     * [sid], [authParams] and [extraParams] (JSON) are sent where given.
     */
    open fun authenticate(
        authState: AuthState,
        clientId: Int,
        sid: String?,
        authParams: String?,
        extraParams: String?
    ): Observable<AuthAccount> = run(
        AuthByState(clientId, authState, mapOf("sid" to sid, "auth_params" to authParams, "extra_params" to extraParams))
    )

    /**
     * Signs in with a silent token another app of the family handed out, with the [authData] it
     * came with; the state's own grant is kept where it has one.
     */
    open fun authBySilentToken(
        authState: AuthState,
        silentToken: String,
        authData: String?,
        sid: String?,
        extraParams: String?
    ): Observable<AuthAccount> {
        val grant = if ("grant_type" in authState.params) emptyMap<String, String?>() else mapOf<String, String?>("grant_type" to "silent_token")
        return run(
            AuthByState(
                SuperappApiCore.getApiConfig().appId,
                authState,
                grant + mapOf("silent_token" to silentToken, "auth_data" to authData, "sid" to sid, "extra_params" to extraParams)
            )
        )
    }

    /**
     * A silent token of the signed-in user for the mini app [appId], as the API gives it (its
     * token and uuid, which the app's server signs the user in with; auth.getSilentToken, this
     * build's name).
     */
    open fun getSilentToken(appId: Long): Observable<JSONObject> =
        JsonApiRequest("auth.getSilentToken") { it.getJSONObject("response") }.apply { addLong(appId, "app_id") }.toObservable(null)

    /**
     * Checks a super-app token (auth.validateSuperAppToken): whether its user must still enter a
     * password, and the token to go on with.
     */
    open fun validateSuperAppToken(token: String): Observable<ValidateSuperAppTokenResponse> =
        ValidateSuperAppTokenRequest("auth.validateSuperAppToken").apply { putParam("token", token) }.toObservable(null)

    /**
     * The accounts of the phone a super-app token ([sakToken], e.g. a partner network's migration
     * token) belongs to (auth.getUserInfoByPhone; the token goes as "token"): the sid and flow to go
     * on with, the profile found by that phone and the phone masked.
     */
    open fun getUserInfoByPhone(sakToken: String): Observable<GetUserInfoByPhone> =
        AuthSessionParser("auth.getUserInfoByPhone").apply { putParam("token", sakToken) }.toObservable(null)

    /**
     * Acts on a sign-in started on another device (a scanned QR code or the mobile site) by its
     * [authCode]: tells what it is or allows or denies it ([action], sent by its value); the reply
     * is read by [ResponseParser].
     */
    @Suppress("UNCHECKED_CAST")
    open fun processAuthCode(authCode: String, action: ProcessAuthCode.Companion.Action): com.vk.superapp.api.internal.ApiRequest<AuthResponse> =
        (ResponseParser("auth.processAuthCode", 0) as com.vk.superapp.api.internal.ApiRequest<AuthResponse>).apply {
            addParam("auth_code", authCode)
            addParam("action", action.value)
        }

    /**
     * Begins a passkey sign-in for the validation [sid] on the OAuth host: the passkey request the
     * platform's credential manager answers, and the sid to go on with (heard on the main thread).
     * The socialhost.url setting (an address on this machine, used as it is) stands for the OAuth host
     * too; else it is https://oauth.<domain>.
     */
    open fun passkeyBegin(sid: String): Observable<PasskeyBeginResult> = ApiRequestExecutor.toObservable(
        PasskeyBeginRequest(System.getProperty("socialhost.url") ?: "oauth.${Checks.defaultDomain}", sid, null),
        SuperappApiCore.getApiManager(), null, null, "AuthApi", false
    ).observeOn(AndroidSchedulers.mainThread())

    /**
     * The silent tokens of this app's signed-in users for the app [appId] of [packageName], signed
     * with [digestHash] (auth.getCredentialsForServiceMulti): those given and, by index, those not.
     */
    open fun authGetCredentialsMulti(
        appId: Int,
        packageName: String,
        timestamp: String,
        digestHash: String,
        clientDeviceId: String?,
        externalDeviceId: String?
    ): Observable<AuthCredentialsMultiResponse> = toApiCommand(
        ApiRequest("auth.getCredentialsForServiceMulti", RootReplyParser<AuthGetCredentialsForServiceMultiResponseDto>(AuthGetCredentialsForServiceMultiResponseDto::class.java)).apply {
            addIntInRange("app_id", appId, 1)
            listOf("package" to packageName, "timestamp" to timestamp, "digest_hash" to digestHash,
                "client_device_id" to clientDeviceId, "client_external_device_id" to externalDeviceId).forEach { (name, value) -> addParam(name, value) }
        }
    ).toObservable(null).map { AuthCredentialsMultiMapper.CREDENTIALS_MAPPER(it) }

    /**
     * Extends a silent token this app handed out (its [providedHash] and [providedUuid]) for the
     * user signed in with [authAccessToken]: the session to go on with, from the token endpoint.
     */
    open fun extendTokenProvided(
        authAccessToken: String,
        providedHash: String,
        providedUuid: String,
        clientDeviceId: String,
        clientExternalDeviceId: String?
    ): Observable<AuthAccount> = run(
        AuthByState(
            SuperappApiCore.getApiConfig().appId, AuthState(),
            mapOf("grant_type" to "extend_token_provided", "access_token" to authAccessToken, "provided_hash" to providedHash,
                "provided_uuid" to providedUuid, "client_device_id" to clientDeviceId, "client_external_device_id" to clientExternalDeviceId)
        )
    )

    private fun run(request: AuthByState): Observable<AuthAccount> =
        ApiRequestExecutor.toObservable(request, SuperappApiCore.getApiManager(), null, null, "AuthApi", false)
}
