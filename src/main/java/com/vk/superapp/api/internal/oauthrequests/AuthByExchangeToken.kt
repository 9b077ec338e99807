package com.vk.superapp.api.internal.oauthrequests

import account.AuthAccount
import authstate.AuthState
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.internal.BaseSuperappApiMethod
import com.vk.superapp.core.api.models.OAuthResponse

/**
 * Signs in with an exchange token another app or a saved profile holds: the token endpoint's
 * exchange_token grant on the API host, for [userId] (left out when DEFAULT) on [deviceId];
 * [forceExchange] asks for a new session even where the token's own one could be reused.
 */
class AuthByExchangeToken(
    deviceId: String,
    userId: UserId,
    exchangeToken: String,
    appId: Int,
    val initiator: Initiator,
    forceExchange: Boolean
) : BaseSuperappApiMethod(tokenUrl(), appId, true) {

    /** What started the exchange; none is sent for NO_INITIATOR. */
    enum class Initiator { NO_INITIATOR }

    private val authState = AuthState.create().apply {
        params["grant_type"] = "exchange_token"
        params["exchange_token"] = exchangeToken
    }

    init {
        authState.params.forEach { (key, value) -> putParam(key, value) }
        if (userId != UserId.DEFAULT) putParam("user_id", userId.value.toString())
        putParam("device_id", deviceId.ifEmpty { null })
        if (forceExchange) putParam("force_exchange", "1")
    }

    override fun parseResponse(response: OAuthResponse): AuthAccount =
        OAuthResultMapper.toAuthAccount(response, authState)

    companion object {
        /** The token endpoint on the kit's API host. */
        fun tokenUrl(): String = SuperappApiCore.getApiManager().okHttpExecutor().baseUrl() + "/oauth/token"
    }
}
