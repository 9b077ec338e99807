/*
 * Reads and writes sessions through SessionDataSourceImpl, which holds them in memory with the
 * current one first. Reads return that list, and the session info is its first entry. Added
 * accounts and multi-account models are turned into Account2 entries before they are saved.
 */
package com.vk.superapp.sessionmanagment.impl.data.repository

import accounts.AccessToken
import accounts.AccountGroup
import accounts.UserData
import com.vk.api.sdk.auth.AccountProfileType
import com.vk.dto.common.id.UserId
import com.vk.superapp.sessionmanagment.api.domain.repository.SessionReadOnlyRepository
import com.vk.superapp.sessionmanagment.impl.data.source.SessionDataSourceImpl
import com.vk.auth.multiaccount.MultiaccountModel
import sessions.SessionComponent

/**
 * The sessions of the data source: read, saved, removed, and written when accounts are added (each account and
 * its linked ones become sessions; the current account's comes first).
 */
internal class SessionRepositoryImpl(
    private val dataSource: SessionDataSourceImpl
) : SessionReadOnlyRepository, SessionComponent.SessionWriter {

    override fun getSessions(): List<AccountGroup> = dataSource.getSessions()

    override fun getUserId(): UserId = getSessionInfo().userData.userId

    /**
     * With no sessions this returns an Account2 of the empty token and empty user data, so
     * getUserId gets that entry's id instead of failing.
     */
    override fun getSessionInfo(): AccountGroup.Account2 =
        dataSource.getSessions().firstOrNull() ?: AccountGroup.Account2(AccessToken.EMPTY, UserData.EMPTY)

    override fun clear() = dataSource.clear()

    override fun addAccount(
        account: AccountGroup.MainAccount,
        linkedAccounts: List<AccountGroup.MainAccount.LinkedAccount>,
        isCurrent: Boolean
    ) {
        // Linked accounts are saved first as non-current, and a user already present keeps its
        // place. The main account is saved last, so when it is current it ends up at the head of
        // the list.
        linkedAccounts.forEach { dataSource.save(AccountGroup.Account2(it.accessToken, it.userData), false) }
        dataSource.save(AccountGroup.Account2(account.accessToken, account.userData), isCurrent)
    }

    override fun saveSession(account: MultiaccountModel, isCurrent: Boolean) = dataSource.save(
        AccountGroup.Account2(
            AccessToken(account.tokenInfo.accessToken, account.tokenInfo.expiresIn, account.tokenInfo.createdMs, null),
            UserData(account.userInfo.userId, AccountProfileType.NORMAL)
        ),
        isCurrent
    )

    override fun removeSession(session: AccountGroup.Account2) = dataSource.remove(session)
}
