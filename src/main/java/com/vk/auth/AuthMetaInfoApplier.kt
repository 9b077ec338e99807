package com.vk.auth

import account.AuthAccount
import android.os.Bundle
import com.vk.auth.main.AuthMetaInfo
import io.reactivex.rxjava3.functions.Function

/** Puts what the sign-in started from into the account's extras, for the callbacks that hear it. */
internal class AuthMetaInfoApplier(
    private val authMetaInfo: AuthMetaInfo
) : Function<AuthAccount, AuthAccount> {

    override fun apply(account: AuthAccount): AuthAccount =
        account.copy(extras = Bundle(account.extras ?: Bundle()).apply { putParcelable(KEY, authMetaInfo) })

    companion object {
        const val KEY = "auth_meta_info"
    }
}
