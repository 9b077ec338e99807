package com.vk.superapp.api.internal.oauthrequests

import account.AuthAccount
import authstate.AuthState
import com.vk.superapp.api.internal.BaseSuperappApiMethod
import com.vk.superapp.core.api.models.OAuthResponse

/**
 * Signs in with the grant an [authState] holds (a password grant for the login and password the
 * user typed, a silent token, ...), sent to the token endpoint with the [extra] parameters.
 */
open class AuthByState(
    clientId: Int,
    private val authState: AuthState,
    extra: Map<String, String?> = emptyMap()
) : BaseSuperappApiMethod(AuthByExchangeToken.tokenUrl(), clientId, true) {

    init {
        authState.params.forEach { (key, value) -> putParam(key, value) }
        extra.forEach { (key, value) -> putParam(key, value) }
    }

    override fun parseResponse(response: OAuthResponse): AuthAccount =
        OAuthResultMapper.toAuthAccount(response, authState)
}
