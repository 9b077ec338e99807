package com.vk.auth

import account.AuthAccount
import com.vk.api.sdk.exceptions.ApiException
import io.reactivex.rxjava3.functions.Function

/** A sign-in the API answered with an error beside the session ends as that error. */
internal object AuthResultMapper : Function<AuthAccount, AuthAccount> {
    override fun apply(account: AuthAccount): AuthAccount {
        val error = account.error
        if (!error.isNullOrEmpty()) throw ApiException(0, "auth", error)
        return account
    }
}
