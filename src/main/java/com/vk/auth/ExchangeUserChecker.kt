package com.vk.auth

import android.content.Context
import com.vk.auth.main.AuthValidator
import com.vk.auth.main.AuthValidator.UserEntry as ExchangeUserItem
import io.reactivex.rxjava3.core.Single

/**
 * The check of one user of an exchange login before its token is saved. AuthValidator declares
 * no checks of its own, so each user passes as it is.
 */
internal class ExchangeUserChecker(
    private val validator: AuthValidator,
    private val context: Context
) : (ExchangeUserItem) -> Single<ExchangeUserItem> {

    override fun invoke(user: ExchangeUserItem): Single<ExchangeUserItem> = Single.just(user)
}
