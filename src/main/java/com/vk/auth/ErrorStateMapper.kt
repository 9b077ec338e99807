/*
 * Copies an account with the error text of the captured exception. The exception must be
 * AuthError.Plain, or the cast throws ClassCastException.
 */
package com.vk.auth

import account.AuthAccount
import errors.AuthError
import kotlin.jvm.internal.Lambda

internal class ErrorStateMapper(private val exception: Throwable) :
    Lambda<AuthAccount>(1), (AuthAccount) -> AuthAccount {
    override fun invoke(account: AuthAccount): AuthAccount {
        val errorMessage = (exception as AuthError.Plain).error
        return account.copy(error = errorMessage)
    }
}
