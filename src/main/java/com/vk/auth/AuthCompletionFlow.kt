/*
 * Passes an account through authModel.observeAccount and maps each emission with an
 * ExchangeResultMapper built from the same account. When the observed stream completes, it records
 * completion analytics for the switch from prevUserId to the account's userId, with the delegate's
 * third flag set to true.
 */
package com.vk.auth

import account.AuthAccount
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthMetaInfo
import com.vk.dto.common.id.UserId
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

internal class AuthCompletionFlow(
    private val authMetaInfo: AuthMetaInfo,
    private val prevUserId: UserId
) : Function1<AuthAccount, ObservableSource<out AuthAccount>> {

    override fun invoke(authResult: AuthAccount): Observable<AuthAccount> {
        return AuthLibBridge.authModel.observeAccount(authResult)
            .doOnComplete { authResult.trackAnalytics(authMetaInfo, authResult, prevUserId) }
            .map(ExchangeResultMapper(authResult))
    }

    /**
     * The receiver is not used; authResult is passed explicitly.
     */
    private fun AuthAccount.trackAnalytics(
        authMetaInfo: AuthMetaInfo,
        authResult: AuthAccount,
        prevUserId: UserId
    ) {
        val delegate = AuthAnalyticsCompletedDelegate(authMetaInfo, authResult, true)
        delegate.trackCompleted(prevUserId, authResult.userId)
    }
}
