/*
 * Runs one of three deferred actions, chosen by kind, and casts target to the receiver that kind
 * expects. Kind 0 initialises preferences and records a flag. It then writes every account from
 * the auth data provider into the multi-account store, with its list position and an exchange
 * token. Kind 1 ends the loading state of the password check's continue button. Any other kind
 * resets a pagination helper and requests the next page again. A target of the wrong type for its
 * kind fails the cast and throws.
 */
package com.vk.auth.main

import accounts.AccountGroup
import accounts.AccountGroup.Account.LinkedAccount
import android.os.Message
import com.vk.accountmanager.data.AccountManagerData
import com.vk.auth.exchangetoken.ExchangeTokenRepositoryImpl
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.multiaccount.MultiAccountFactory
import com.vk.auth.ui.checkaccess.BasePasswordCheckFragment
import com.vk.auth.ui.checkaccess.PasswordCheckPresenter
import com.vk.core.extensions.nullIfEmpty
import com.vk.core.preference.Preference
import com.vk.lists.PaginationReloadAction
import io.reactivex.rxjava3.functions.Action

class TaskRunnable(val kind: Int, val target: Any) : Action {
    override fun run() {
        val receiver = target
        when (kind) {
            0 -> {
                receiver as VkClientAuthModel
                val context = receiver.context
                // Called before putBoolean so the preference store is set up ahead of the write.
                Preference.initialize(context)
                // the flag is written at once
                Preference.putBoolean("__VK_SUPERAPP_KIT__", "badAccessTokenRemoved", true)
                val sync = receiver.multiAccountFactory as MultiAccountFactory
                val accountList: List<AccountGroup.Account> = receiver.authDataProvider.invoke().getAccounts()
                AuthLibBridge.checkInitialized()
                for (account in accountList) {
                    val userId = account.getAuth().userId
                    // position of the account in the list, 0 when it is not found
                    var index = 0
                    // Finds the position by comparing user id values. For accounts with ids 5, 7
                    // and 9, the account with id 7 gets index 1. Duplicate ids give the first
                    // match.
                    while (index < accountList.size && accountList[index].getAuth().userId.value != userId.value) {
                        index++
                    }
                    // The account comes from this same list, so a match is expected. The fallback
                    // keeps the index in range anyway.
                    if (index >= accountList.size) {
                        index = 0
                    }
                    val tokenSource = sync.tokenSource
                    val repository = tokenSource.repository
                    // The repository's stored token is tried first. nullIfEmpty turns an empty
                    // token into null, so the account provider is asked next. An empty string is
                    // the last resort.
                    var token = (if (repository != null) (repository as ExchangeTokenRepositoryImpl).getExchangeToken(userId) else null).nullIfEmpty
                    if (token == null) {
                        token = tokenSource.accountProvider?.find(userId)?.exchangeToken ?: ""
                    }
                    val data = AccountManagerData(
                        account.getAuth().userId,
                        account.getAuth().userId.value.toString(),
                        account.getProfile().displayName(),
                        null,
                        account.getProfile().phone,
                        null,
                        account.getProfile().photo,
                        index,
                        token,
                        account.getAuth().accessToken,
                        (account as? LinkedAccount)?.linkInfo
                    )
                    // One save per account, in list order.
                    sync.accountStore.save(data)
                }
            }
            1 -> {
                receiver as PasswordCheckPresenter
                val continueButton = (receiver.view as BasePasswordCheckFragment).continueBtn
                // Only the button's loading state is cleared. Nothing else on the presenter
                // changes here.
                continueButton.setLoading(false)
            }
            else -> {
                val helper = (receiver as PaginationReloadAction).helper
                // Clearing both flags before loadNext puts the helper back in a state where
                // another page may be requested.
                helper.isLoading = false
                helper.isEndReached = false
                val handler = helper.handler
                // Pending messages with what 0 are dropped first, so at most one such message is
                // queued.
                handler.removeMessages(0)
                handler.sendMessage(Message.obtain(handler, 0))
                helper.loadNext()
            }
        }
    }
}
