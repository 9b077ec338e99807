/*
 * Supplies an auth state carrying the stored payload, building a new wrapper around that same
 * payload on each call.
 */
package com.vk.superapp.api.internal.oauthrequests

import authstate.AuthState
import auth.model.AuthPayload

internal class AuthCommandHelperRequestFactory(
    private val source: AuthPayload
) : () -> AuthState.WithPayload {
    override fun invoke(): AuthState.WithPayload = AuthState.WithPayload(source)
}
