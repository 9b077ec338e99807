/*
 * Copies an account with an error built from the captured AuthError.Detailed's details. Any other
 * exception type makes the cast throw.
 */
package com.vk.auth

import account.AuthAccount
import errors.AuthError
import kotlin.jvm.internal.Lambda

internal class ExchangeTokenErrorMapper(private val exception: Throwable) :
    Lambda<AuthAccount>(1), (AuthAccount) -> AuthAccount {
    override fun invoke(account: AuthAccount): AuthAccount {
        val error = (exception as AuthError.Detailed).details.toError()
        return account.copy(error = error)
    }
}
