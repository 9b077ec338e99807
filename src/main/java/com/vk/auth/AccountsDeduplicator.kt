/*
 * Given stored user entries, requests exchange-token info for one token per distinct user id and
 * hands the result to ExchangeTokenInfoSaver, with ExchangeTokenErrorHandler for failures. Nothing
 * runs until the returned Completable is subscribed. The loaded info goes to that subscriber and
 * is not passed down the Completable.
 */
package com.vk.auth

import android.content.Context
import account.AuthAccount
import com.vk.auth.exchangetokeninfo.ExchangeTokenInfoHelper
import com.vk.auth.main.AuthValidator
import com.vk.auth.main.AuthValidator.UserEntry
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource

internal class AccountsDeduplicator(
    private val context: Context,
    private val authParams: AuthValidator,
    private val authResult: AuthAccount
) : Function1<List<UserEntry>, CompletableSource> {

    override fun invoke(users: List<UserEntry>): Completable {
        return Completable.fromCallable { saveExchangeTokens(context, users, authParams, authResult) }
    }

    private fun saveExchangeTokens(
        context: Context,
        users: List<UserEntry>,
        authParams: AuthValidator,
        authResult: AuthAccount
    ) {
        val distinctUsers = deduplicateUsers(users)
        // Only the deduplicated tokens are requested, but the saver receives the full users list.
        val hashes = distinctUsers.mapTo(ArrayList()) { it.exchangeToken }
        ExchangeTokenInfoHelper.loadInfo(hashes)
            .subscribe(
                ExchangeTokenInfoSaver(context, authParams, authResult.userId, users),
                ExchangeTokenErrorHandler.instance
            )
    }

    private fun deduplicateUsers(users: List<UserEntry>): List<UserEntry> {
        // Keeps the first entry for each userId in input order. For example, ids [5, 7, 5] keep
        // the entries at positions 0 and 1. A null userId counts as one id.
        val seenUserIds = mutableSetOf<Any?>()
        val uniqueUsers = mutableListOf<UserEntry>()
        for (user in users) {
            if (seenUserIds.add(user.userId)) {
                uniqueUsers.add(user)
            }
        }
        return uniqueUsers
    }
}
