package com.vk.superapp.api.internal.oauthrequests

import account.AuthAccount
import android.os.Bundle
import authstate.AuthState
import com.vk.api.sdk.exceptions.ApiException
import com.vk.dto.common.id.UserId
import com.vk.superapp.core.api.models.OAuthResponse
import exceptions.ResponseParseException

/** Reads the token endpoint's reply to a sign-in as the session it grants. */
object OAuthResultMapper {

    /**
     * A named error is thrown as an [ApiException] (the error as its method, the description as
     * its message, as OAuthResponseRequest throws it); a reply without a token fails to parse.
     * [extras] become the account's extras.
     */
    @JvmStatic
    @JvmOverloads
    fun toAuthAccount(response: OAuthResponse, authState: AuthState, extras: Bundle? = null): AuthAccount {
        if (response.error.isNotEmpty()) {
            throw ApiException(200, response.error, response.errorDescription, response.fields)
        }
        if (response.accessToken.isEmpty()) {
            throw ResponseParseException("No access_token in the reply to ${authState.params["grant_type"]}")
        }
        return AuthAccount(response.accessToken, response.secret, UserId(response.userId), response.expiresIn, extras)
    }
}
